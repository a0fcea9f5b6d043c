/*
 * Reads the text of one stored HttpResult and passes it to an ApiCallback as a coroutine body.
 * invoke uses create to make a fresh copy bound to the new completion, then runs that copy's
 * invokeSuspend once with Unit. Every copy shares the same callback and response references, so
 * every run reads the same ResponseBody.
 */
package app.retry;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.functions.Function2;
import app.lang.Unit;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;

public final class AddressBodyTextLambda extends SuspendLambda implements Function2 {
   // Lambda id, passed on to the copies made by create
   public final int variant;

   public final ApiCallback callback;

   public final HttpResult response;

   public AddressBodyTextLambda(ApiCallback callback, HttpResult response, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Only 0 is kept as it is; any other value, such as 5, becomes 1 in the copy.
      switch (this.variant) {
         case 0:
            return new AddressBodyTextLambda(this.callback, this.response, completion, 0);
         default:
            return new AddressBodyTextLambda(this.callback, this.response, completion, 1);
      }
   }

   public final Object invoke(Object scope, Object completion) {
      // If scope is not a CoroutineScope, the cast throws ClassCastException before the response
      // is touched.
      return ((AddressBodyTextLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Hands the text of the response body, or null, to the callback
   public final Object invokeSuspend(Object result) {
      UiHelpers.throwIfFailure(result);
      ApiCallback callback = this.callback;
      HttpResult response = this.response;
      String text = null;
      ResponseBody body = response.responseBody;
      if (body != null) {
         try {
            // OkHttp's string() reads the whole body and then closes it, so a given response body
            // can be read this way only once.
            text = body.string();
         } catch (IOException e) {
            // The error is wrapped so it leaves invokeSuspend unchecked, and the callback is then
            // not called.
            throw new UncheckedIOException(e);
         }
      }

      callback.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
