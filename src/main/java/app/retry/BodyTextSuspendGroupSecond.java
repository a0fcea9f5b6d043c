/*
 * Inside a coroutine step, reads an HTTP result's body as text and gives it to a ResultCallback in
 * a ProductResult. invoke gets a fresh instance from create using the supplied completion and runs
 * invokeSuspend on it with Unit; every instance shares the callback and response.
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

public final class BodyTextSuspendGroupSecond extends SuspendLambda2 implements Function2 {
   public final int variant;
   public final ResultCallback callback;
   public final HttpResult response;

   public BodyTextSuspendGroupSecond(ResultCallback callback, HttpResult response, Continuation2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // A copy made from variant 0 keeps 0, and one made from, say, 2 gets 1; value is ignored.
      switch(this.variant) {
      case 0:
         return new BodyTextSuspendGroupSecond(this.callback, this.response, completion, 0);
      default:
         return new BodyTextSuspendGroupSecond(this.callback, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BodyTextSuspendGroupSecond)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Comes before the body read so a throw here leaves the body unconsumed and the callback
      // uncalled.
      UiHelpers.throwIfFailure(result);
      ResultCallback target = this.callback;
      ResponseBody body = this.response.responseBody;
      String text;
      // Reading with string() drains and closes the body; a missing body gives null text instead.
      if(body != null) {
         text = body.string();
      } else {
         text = null;
      }

      target.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
