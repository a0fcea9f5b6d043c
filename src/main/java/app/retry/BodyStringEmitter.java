/*
 * Runs as a one-step coroutine that reads an HTTP response body as text and hands it, wrapped in a
 * ProductResult, to a stored callback. create copies the job for a new continuation, invoke builds
 * that copy and runs it at once, and invokeSuspend does the read and the call, returning Unit
 * without suspending.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import app.ui.helpers2.UiHelpers;
import app.net.retrofit.HttpResult;
import internal.SuspendLambda;
import app.coroutine2.CoroutineSingletons;
import okhttp3.ResponseBody;
import app.selraren.ProductResult;
import app.ui.home.CoroutineScope;

/**
 * Coroutine job that passes a response body's text to a callback.
 */
public final class BodyStringEmitter extends SuspendLambda implements Function2 {
   // Call site variant; both variants behave the same.
   public final int $srcCase;
   
   /**
    * Called at most once per run, and only after throwIfFailure returns and the body has been
    * read.
    */
   public final CloudCallDelegate callback;
   
   /**
    * Every copy shares this source, and OkHttp lets a body be read only once, so only one run can
    * get its text.
    */
   public final HttpResult source;

   public BodyStringEmitter(CloudCallDelegate callback, HttpResult source, Continuation completion, int $srcCase) {
      super(2, completion);
      this.$srcCase = $srcCase;
      this.callback = callback;
      this.source = source;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // value is ignored; the copy keeps the callback, the source and the variant number.
      switch(this.$srcCase) {
      case 0:
         return new BodyStringEmitter(this.callback, this.source, completion, 0);
      default:
         return new BodyStringEmitter(this.callback, this.source, completion, 1);
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      switch(this.$srcCase) {
      case 0:
         return ((BodyStringEmitter)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((BodyStringEmitter)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.$srcCase) {
      case 0:
         CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
         // If this throws, the body stays unread and the callback is skipped.
         UiHelpers.throwIfFailure(result);
         CloudCallDelegate callback0 = this.callback;
         ResponseBody responseBody0 = this.source.responseBody;
         // A null body gives a ProductResult with null text instead of an error; otherwise
         // string() reads the whole body into memory.
         callback0.invoke(new ProductResult((responseBody0 != null) ? responseBody0.string() : null, 0));
         return Unit.INSTANCE;
      default:
         CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         CloudCallDelegate callback1 = this.callback;
         ResponseBody responseBody1 = this.source.responseBody;
         callback1.invoke(new ProductResult((responseBody1 != null) ? responseBody1.string() : null, 0));
         return Unit.INSTANCE;
      }
   }
}
