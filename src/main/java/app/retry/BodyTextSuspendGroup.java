/*
 * Reads the body text of an HTTP result within a coroutine step and passes it in a ProductResult
 * to a ResultCallback. invoke creates a copy through create with the given completion and runs
 * invokeSuspend on it with Unit, all copies sharing one callback and one response.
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

public final class BodyTextSuspendGroup extends SuspendLambda2 implements Function2 {
   public final int variant;
   public final ResultCallback callback;
   public final HttpResult response;

   public BodyTextSuspendGroup(ResultCallback callback, HttpResult response, Continuation2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Variant 0 is kept and any other value is stored as 1; the value argument is not used.
      switch(this.variant) {
      case 0:
         return new BodyTextSuspendGroup(this.callback, this.response, completion, 0);
      default:
         return new BodyTextSuspendGroup(this.callback, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BodyTextSuspendGroup)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Runs first, so anything it throws prevents the body read and the callback.
      UiHelpers.throwIfFailure(result);
      ResultCallback target = this.callback;
      ResponseBody body = this.response.responseBody;
      String text;
      // A null body becomes null text for the callback; a present one is fully read and closed by
      // string().
      if(body != null) {
         text = body.string();
      } else {
         text = null;
      }

      target.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
