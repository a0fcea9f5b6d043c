/*
 * Reads a held HttpResult's body as text and delivers it to a CloudCallDelegate as a suspending
 * body. invoke first calls create, which returns a copy bound to the new completion, then calls
 * that copy's invokeSuspend with Unit. Each copy receives the same delegate and response, so they
 * all read the same ResponseBody.
 */
package app.retry;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;
import app.cloud.CloudCallDelegate;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.functions.Function2;
import app.lang.Unit;
import app.net.retrofit.HttpResult;
import app.selraren.ProductResult;
import app.ui.helpers2.UiHelpers;
import app.ui.home.CoroutineScope;

public final class ProductBodyTextLambda extends SuspendLambda implements Function2 {
   // Lambda id, passed on to the copies made by create
   public final int variant;

   public final CloudCallDelegate callback;

   public final HttpResult response;

   public ProductBodyTextLambda(CloudCallDelegate callback, HttpResult response, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Only 0 survives as it is; any other value, such as 2, is stored as 1 in the copy.
      switch (this.variant) {
         case 0:
            return new ProductBodyTextLambda(this.callback, this.response, completion, 0);
         default:
            return new ProductBodyTextLambda(this.callback, this.response, completion, 1);
      }
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ProductBodyTextLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Hands the text of the response body, or null, to the callback
   public final Object invokeSuspend(Object result) {
      // The incoming result is checked here before anything else. Its value is never read
      // afterwards.
      UiHelpers.throwIfFailure(result);
      CloudCallDelegate callback = this.callback;
      HttpResult response = this.response;
      String text = null;
      ResponseBody body = response.responseBody;
      if (body != null) {
         try {
            // OkHttp's string() buffers the entire body and closes it, which makes it a one-time
            // read per response.
            text = body.string();
         } catch (IOException e) {
            throw new UncheckedIOException(e);
         }
      }

      // The ProductResult is built even when text is null, that is, when the response had no body.
      callback.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
