/*
 * Gives the text of a stored HttpResult to an ApiCallback from inside a coroutine body. invoke
 * creates a copy for the passed completion with create and runs that copy's invokeSuspend once,
 * passing Unit. All copies hold the same callback and response objects, so all of them read one
 * ResponseBody.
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

public final class UserBodyTextLambda extends SuspendLambda implements Function2 {
   // Lambda id, passed on to the copies made by create
   public final int variant;

   public final ApiCallback callback;

   public final HttpResult response;

   public UserBodyTextLambda(ApiCallback callback, HttpResult response, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   public final Continuation create(Object value, Continuation completion) {
      // 0 is copied as it is; any other value, such as 9, is stored as 1.
      switch (this.variant) {
         case 0:
            return new UserBodyTextLambda(this.callback, this.response, completion, 0);
         default:
            return new UserBodyTextLambda(this.callback, this.response, completion, 1);
      }
   }

   public final Object invoke(Object scope, Object completion) {
      return ((UserBodyTextLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Hands the text of the response body, or null, to the callback
   public final Object invokeSuspend(Object result) {
      // The result is checked before the response is read. invoke always supplies Unit here.
      UiHelpers.throwIfFailure(result);
      ApiCallback callback = this.callback;
      HttpResult response = this.response;
      String text = null;
      ResponseBody body = response.responseBody;
      if (body != null) {
         try {
            // Reading with string() pulls the full body into memory and closes it, so only one
            // read per response can succeed.
            text = body.string();
         } catch (IOException e) {
            throw new UncheckedIOException(e);
         }
      }

      // If the response had no body, the callback still gets a ProductResult, with null text.
      callback.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
