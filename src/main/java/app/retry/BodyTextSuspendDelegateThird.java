/*
 * Delivers the body text of an HTTP result to a CloudCallDelegate as a ProductResult during a
 * coroutine step. invoke casts its two arguments, gets a fresh copy from create tied to the given
 * completion, and runs invokeSuspend on that copy with Unit, so delegate and response stay shared.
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

public final class BodyTextSuspendDelegateThird extends SuspendLambda2 implements Function2 {
   public final int variant;
   public final CloudCallDelegate delegate;
   public final HttpResult response;

   public BodyTextSuspendDelegateThird(CloudCallDelegate delegate, HttpResult response, Continuation2 completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.delegate = delegate;
      this.response = response;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // For example variant 0 yields a copy with 0 and variant 7 a copy with 1; the value argument
      // plays no part.
      switch(this.variant) {
      case 0:
         return new BodyTextSuspendDelegateThird(this.delegate, this.response, completion, 0);
      default:
         return new BodyTextSuspendDelegateThird(this.delegate, this.response, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BodyTextSuspendDelegateThird)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Placed ahead of the body read so a throw here leaves both the body and the delegate
      // untouched.
      UiHelpers.throwIfFailure(result);
      CloudCallDelegate target = this.delegate;
      ResponseBody body = this.response.responseBody;
      String text;
      // Without a body the text is null; with one, string() reads it to the end and closes it.
      if(body != null) {
         text = body.string();
      } else {
         text = null;
      }

      target.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
