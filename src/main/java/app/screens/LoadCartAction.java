/*
 * Starts a SuspendTask on scope through f0_2.z when invoked, set up in one of two ways depending
 * on the constructor used. The CheckoutState constructor sets kind 0 and stores two strings, a
 * j1_2 and two e1_2 states. The CartViewModel constructor sets kind 1 and stores a CartSummary and
 * four e1_2 states. invoke casts the Object-typed fields back to what its kind stored, so each
 * field's contents must match the kind.
 */
package app.screens;

import android.content.Context;

import app.cart3.CartViewModel;
import app.giftcard.errors.ErrorHandler;

import app.ui.home.c0_2;
import app.ui.home.f0_2;

import com.selvovo.android.core.client.models.CartSummary;

import app.cloud.e1_2;
import app.cloud.j1_2;
import app.cloud.x2_2;

import q8.z_2;

public final class LoadCartAction implements qr.a_2 {
   public final int kind;
    /**
     * source, payload and extra are typed loosely because the two constructors put different types
     * in them.
     */
    public final ErrorHandler source;
    public final Object payload;
    public final c0_2 scope;
    public final z_2 navigator;
    public final Context context;
    public final Object extra;
    public final x2_2 stateA;
    public final x2_2 stateC;
    public final x2_2 stateB;

   public LoadCartAction(c0_2 scope, CheckoutState source, String payload, String extra,
                        j1_2 stateA,
                        e1_2 stateB, e1_2 stateC, Context context, z_2 navigator) {
      this.kind = 0;
      this.scope = scope;
      this.source = source;
      this.payload = payload;
      this.extra = extra;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.context = context;
      this.navigator = navigator;
   }

   public LoadCartAction(c0_2 scope, CartViewModel source, CartSummary payload, z_2 navigator,
                         e1_2 extra, e1_2 stateA, e1_2 stateB, e1_2 stateC,
                         Context context) {
      this.kind = 1;
      this.scope = scope;
      this.source = source;
      this.payload = payload;
      this.navigator = navigator;
      this.extra = extra;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      if (kind != 0) {
         CartViewModel viewModel = (CartViewModel)this.source;
         CartSummary payload = (CartSummary)this.payload;
         x2_2 extra = (x2_2)this.extra;
         // Kind 1 passes navigator before the three states, and context last.
         SuspendTask task = new SuspendTask(viewModel, payload, navigator, extra, stateA, stateB, stateC, context, null);
         // Both branches call f0_2.z with scope, null, null, the task and 3.
         f0_2.z(this.scope, null, null, task, 3);
      } else {
         CheckoutState checkout = (CheckoutState)this.source;
         String payload = (String)this.payload;
         String extra = (String)this.extra;
         j1_2 stateA = (j1_2)this.stateA;
         e1_2 stateB = (e1_2)this.stateB;
         e1_2 stateC = (e1_2)this.stateC;
         // Kind 0 passes the states first, then context, then navigator; both branches end the
         // SuspendTask arguments with null.
         SuspendTask task = new SuspendTask(checkout, payload, extra, stateA, stateB, stateC, context, navigator, null);
         f0_2.z(this.scope, null, null, task, 3);
      }

      return cr.c0_2.a;
   }
}
