/*
 * Reads an HTTP result's body as text inside a coroutine step and passes it, in a ProductResult,
 * to a CallFailureHandler. invoke asks create for a fresh instance bound to the given completion
 * and runs invokeSuspend on it with Unit, so every copy shares the same handler and response.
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

public final class BodyTextSuspendCallHandler extends SuspendLambda2 implements Function2 {
   /**
    * Only copied by create; invokeSuspend does the same work whatever its value.
    */
   public final int variant;
   public final CallFailureHandler handler;
   public final HttpResult response;

   public BodyTextSuspendCallHandler(CallFailureHandler handler, HttpResult response, Continuation2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.handler = handler;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      switch(this.variant) {
      case 0:
         return new BodyTextSuspendCallHandler(this.handler, this.response, completion, 0);
      default:
         return new BodyTextSuspendCallHandler(this.handler, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BodyTextSuspendCallHandler)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Runs before the body is read, so anything it throws leaves the body unread and the handler
      // uncalled.
      UiHelpers.throwIfFailure(result);
      CallFailureHandler target = this.handler;
      ResponseBody body = this.response.responseBody;
      String text;
      // string() reads the body to its end and closes it; a result with no body gives the handler
      // null text instead of an exception.
      if(body != null) {
         text = body.string();
      } else {
         text = null;
      }

      target.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
