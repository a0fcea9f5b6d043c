/*
 * A coroutine body that reads a stored HttpResult as text and gives that text to an ApiCallback.
 * invoke builds a new instance through create for the given completion and runs its invokeSuspend
 * with Unit. The callback and response are passed by reference to every copy, so all copies read
 * one shared ResponseBody.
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

public final class ListBodyTextLambda extends SuspendLambda implements Function2 {
   // Lambda id, passed on to the copies made by create
   public final int variant;

   public final ApiCallback callback;

   public final HttpResult response;

   public ListBodyTextLambda(ApiCallback callback, HttpResult response, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.callback = callback;
      this.response = response;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Copies keep 0, and every other value is stored as 1; for example, 3 becomes 1.
      switch (this.variant) {
         case 0:
            return new ListBodyTextLambda(this.callback, this.response, completion, 0);
         default:
            return new ListBodyTextLambda(this.callback, this.response, completion, 1);
      }
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ListBodyTextLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Hands the text of the response body, or null, to the callback
   public final Object invokeSuspend(Object result) {
      // result goes to UiHelpers.throwIfFailure first. It is otherwise unused, because invoke
      // always passes Unit.
      UiHelpers.throwIfFailure(result);
      ApiCallback callback = this.callback;
      HttpResult response = this.response;
      String text = null;
      ResponseBody body = response.responseBody;
      if (body != null) {
         try {
            // string() consumes the body and closes it, so a second read of the same response
            // cannot return the text again.
            text = body.string();
         } catch (IOException e) {
            throw new UncheckedIOException(e);
         }
      }

      // A missing body still leads to a call, with null text. The callback therefore runs whenever
      // no read error is thrown.
      callback.invoke(new ProductResult(text, 0));
      return Unit.INSTANCE;
   }
}
