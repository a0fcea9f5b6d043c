/*
 * Reads the body text of an HTTP result in a coroutine step and passes it, as a ProductResult, to
 * a FailureLogger. invoke builds a copy with create bound to the given completion and runs
 * invokeSuspend on it with Unit, so the logger and response are shared.
 */
package app.retry;

import okhttp3.ResponseBody;
import app.net.retrofit.HttpResult;
import app.ui.home.CoroutineScope;
import app.coroutines.Continuation2;
import app.ui.helpers2.UiHelpers;
import app.selraren.ProductResult;
import ir.SuspendLambda2;
import qr.Function2;
import cr.Unit;

public final class BodyTextSuspendLogger extends SuspendLambda2 implements Function2 {
   public final int variant;
   public final FailureLogger logger;
   public final HttpResult response;

   public BodyTextSuspendLogger(FailureLogger logger, HttpResult response, Continuation2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.logger = logger;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Variant 0 is copied as 0 and all other values as 1; value is unused.
      switch(this.variant) {
      case 0:
         return new BodyTextSuspendLogger(this.logger, this.response, completion, 0);
      default:
         return new BodyTextSuspendLogger(this.logger, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BodyTextSuspendLogger)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A throw here stops the step before the body is read or the logger is called.
      UiHelpers.throwIfFailure(result);
      FailureLogger target = this.logger;
      ResponseBody body = this.response.responseBody;
      String text;
      // No body means the logger gets null text; otherwise the whole body is read and closed.
      if(body != null) {
         text = body.string();
      } else {
         text = null;
      }

      target.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
