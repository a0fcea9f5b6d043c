/*
 * Acts both as an OkHttp callback that resumes a waiting ContinuationHolder and as a one-argument
 * function whose meaning depends on variant. The two Object fields are cast to different types in
 * each variant, so an instance must be built with the pair its variant expects or a
 * ClassCastException follows. onFailure and onResponse use only second, while invoke uses both
 * fields.
 */
package app.retry;

import androidx.work.Worker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import qr.Callback2;
import app.giftcard.errors.ErrorHandler;
import app.cloud.work.ResultDispatcher;
import variant.vm.ResultErrorHandler;
import app.gratis.compose.ComposeException;
import ve.PendingResult;
import app.ui.home.ContinuationHolder;
import app.ui.helpers2.UiHelpers;
import cr.Unit;

public final class CallFailureHandler implements Callback2, Callback {
   /**
    * Picks the branch of invoke: 0 to 3 select a case, and any other value cancels a Call held in
    * first.
    */
   public final int variant;
   public final Object first;
   public final Object second;

   public CallFailureHandler(int variant, Object first, Object second) {
      this.variant = variant;
      this.first = first;
      this.second = second;
   }

   public final void onFailure(Call call, IOException error) {
      // When call.g() returns true the failure is dropped and the holder is not resumed from here.
      if(!call.g()) {
         ((ContinuationHolder)this.second).resumeWith(UiHelpers.wrapError(error));
      }

   }

   /**
    * The raw Response is passed to resumeWith directly, while failures are wrapped first.
    */
   public final void onResponse(Call call, Response response) {
      ((ContinuationHolder)this.second).resumeWith(response);
   }

   @Override
   public final Object invoke(Object value) {
      Throwable throwable;
      switch(this.variant) {
      case 0:
         throwable = (Throwable)value;
         ErrorHandler dispatcherHandler = (ErrorHandler)this.first;
         ResultDispatcher dispatcher = (ResultDispatcher)this.second;
         // getClass() only forces a NullPointerException when first is null; handleError is called
         // statically and does not use this instance.
         dispatcherHandler.getClass();
         ErrorHandler.handleError(dispatcher, throwable, true);
         break;
      case 1:
         throwable = (Throwable)value;
         ErrorHandler mapperHandler = (ErrorHandler)this.first;
         ResultMapper mapper = (ResultMapper)this.second;
         mapperHandler.getClass();
         // Same as case 0 but with a ResultMapper and false as the last argument; case 2 passes
         // true again.
         ErrorHandler.handleError(mapper, throwable, false);
         break;
      case 2:
         throwable = (Throwable)value;
         ErrorHandler errorHandler = (ErrorHandler)this.first;
         ResultErrorHandler resultErrorHandler = (ResultErrorHandler)this.second;
         errorHandler.getClass();
         ErrorHandler.handleError(resultErrorHandler, throwable, true);
         break;
      case 3:
         throwable = (Throwable)value;
         // compareAndSet writes the reason only while the counter still holds -256, so an earlier
         // value is kept; the pending result is cancelled with false whatever the throwable is.
         if(throwable instanceof ComposeException) {
            ((Worker)this.first).c.compareAndSet(-256, ((ComposeException)throwable).reason);
         }

         ((PendingResult)this.second).cancel(false);
         break;
      default:
         value = (Throwable)value;

         // first must be a Call here; the throwable itself is unused and anything thrown by cancel
         // is swallowed.
         try {
            ((Call)this.first).cancel();
         } catch (Throwable ignored) {
            // Failures while cancelling are ignored
         }
      }

      return Unit.INSTANCE;
   }
}
