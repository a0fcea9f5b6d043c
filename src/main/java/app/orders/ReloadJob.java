/*
 * Suspend block with no arguments that, when run, launches a ReloadTask for the order view model
 * on the captured scope and returns without waiting for it. invoke builds a fresh job through
 * create on each call, so every run starts from the captured fields.
 */
package app.orders;

import android.content.Context;

import app.ui.home.c0_2;
import app.ui.home.f0_2;

import app.ui.helpers2.UiHelpers;

import ir.i_2;

import tasks.ReloadTask;

public final class ReloadJob extends i_2 implements qr.c_2 {
   public final c0_2 scope;
   public final OrderStatusViewModel viewModel;
   public final Context context;

   public ReloadJob(c0_2 scope, OrderStatusViewModel viewModel, Context context, gr.d_2 completion) {
      super(1, completion);
      this.scope = scope;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      hr.a_2 suspended = hr.a_2.COROUTINE_SUSPENDED;
      UiHelpers.throwOnFailure(result);
      // Passes true here, while OrderPagingLoader passes false for its next-page requests.
      ReloadTask task = new ReloadTask(this.viewModel, true, this.context, null, 3);
      f0_2.z(this.scope, null, null, task, 3);
      return cr.c0_2.a;
   }

   @Override
   public final gr.d_2 create(gr.d_2 completion) {
      return new ReloadJob(this.scope, this.viewModel, this.context, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((ReloadJob) this.create((gr.d_2) completion)).invokeSuspend(cr.c0_2.a);
   }
}
