/*
 * Reads the text of an HTTP result's body in a coroutine step and forwards it, inside a
 * ProductResult, to a CloudCallDelegate. Each invoke creates a new instance through create with
 * the incoming completion and runs invokeSuspend with Unit, sharing the delegate and response held
 * by the original.
 */
package app.retry;

import okhttp3.ResponseBody;
import app.cloud.CloudCallDelegate;
import app.net.retrofit.HttpResult;
import app.ui.home.CoroutineScope;
import app.coroutines.Continuation2;
import app.ui.helpers2.UiHelpers;
import app.selraren.ProductResult;
import ir.SuspendLambda2;
import qr.Function2;
import cr.Unit;

public final class BodyTextSuspendDelegateAlt extends SuspendLambda2 implements Function2 {
   public final int variant;
   public final CloudCallDelegate delegate;
   public final HttpResult response;

   public BodyTextSuspendDelegateAlt(CloudCallDelegate delegate, HttpResult response, Continuation2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.delegate = delegate;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // The copy keeps variant 0, while every other value is stored as 1; value is unused.
      switch(this.variant) {
      case 0:
         return new BodyTextSuspendDelegateAlt(this.delegate, this.response, completion, 0);
      default:
         return new BodyTextSuspendDelegateAlt(this.delegate, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BodyTextSuspendDelegateAlt)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Comes first so that a throw here stops the step before the body is read or the delegate is
      // invoked.
      UiHelpers.throwIfFailure(result);
      CloudCallDelegate target = this.delegate;
      ResponseBody body = this.response.responseBody;
      String text;
      // A missing body is passed on as null text rather than failing; a present one is read in
      // full and closed.
      if(body != null) {
         text = body.string();
      } else {
         text = null;
      }

      target.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
