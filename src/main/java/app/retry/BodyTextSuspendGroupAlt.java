/*
 * Passes the text of an HTTP result's body, wrapped in a ProductResult, to a ResultCallback as one
 * coroutine step. invoke turns its arguments into a CoroutineScope and Continuation2, asks create
 * for a copy bound to that completion and runs invokeSuspend on it with Unit.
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

public final class BodyTextSuspendGroupAlt extends SuspendLambda2 implements Function2 {
   /**
    * Only carried into copies by create; it never alters invokeSuspend.
    */
   public final int variant;
   public final ResultCallback callback;
   public final HttpResult response;

   public BodyTextSuspendGroupAlt(ResultCallback callback, HttpResult response, Continuation2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      switch(this.variant) {
      case 0:
         return new BodyTextSuspendGroupAlt(this.callback, this.response, completion, 0);
      default:
         return new BodyTextSuspendGroupAlt(this.callback, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BodyTextSuspendGroupAlt)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Any throw here comes before the body is read, so the callback is not reached.
      UiHelpers.throwIfFailure(result);
      ResultCallback target = this.callback;
      ResponseBody body = this.response.responseBody;
      String text;
      // When no body exists the callback still runs, with null text; otherwise string() consumes
      // and closes the body.
      if(body != null) {
         text = body.string();
      } else {
         text = null;
      }

      target.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
