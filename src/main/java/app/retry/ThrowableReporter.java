/*
 * Forwards a Throwable to a ResultErrorHandler and then calls AppUtils.stopLoading(). Both switch
 * branches do the same thing, so variant does not change the outcome.
 */
package app.retry;

import qr.Callback2;
import cr.Unit;
import app.settings2.AppUtils;
import variant.vm.ResultErrorHandler;

public final class ThrowableReporter implements Callback2 {
   public final int variant;
   public final ResultErrorHandler handler;

   public ThrowableReporter(ResultErrorHandler handler, int variant) {
      this.variant = variant;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object value) {
      int selected = this.variant;
      Unit unit = Unit.INSTANCE;
      ResultErrorHandler target = this.handler;
      switch(selected) {
      case 0:
         // A value that is not a Throwable throws ClassCastException before the handler or
         // stopLoading runs.
         target.invoke((Throwable)value);
         AppUtils.stopLoading();
         return unit;
      default:
         target.invoke((Throwable)value);
         AppUtils.stopLoading();
         return unit;
      }
   }
}
