/*
 * Delivers a stored error to a stored callback from inside a coroutine. The variant number chooses
 * which of five callback types the callback is cast to, and whether the error is cast to Exception
 * first. create makes a fresh copy with the same callback and error for a new continuation, invoke
 * makes that copy and runs it at once, and invokeSuspend makes the single callback call and
 * finishes with Unit without suspending. Copies share the callback and error objects, so they all
 * report the same failure to the same receiver.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import core.Unit;
import coroutines.Continuation;
import app.giftcard.errors.ErrorCallback;
import functions.Function1;
import functions.Function2;
import app.ui.helpers2.UiHelpers;
import internal.SuspendLambda;
import app.coroutine2.CoroutineSingletons;
import app.ui.home.CoroutineScope;

/**
 * Coroutine job that hands an error to a callback.
 */
public final class ErrorCallbackJob extends SuspendLambda implements Function2 {
   // Picks the callback type and whether the error is passed as an Exception.
   public final int $srcCase;
   
   /**
    * Typed as Function1 so one field can hold any of the callback types. If the object does not
    * match what its variant expects, a ClassCastException is thrown, first in create and again in
    * invokeSuspend.
    */
   public final Function1 callback;
   
   /**
    * Even variants cast this to Exception, so they need an Exception subclass, and a plain
    * Throwable such as an Error fails the cast; odd variants accept any Throwable.
    */
   public final Throwable error;

   /**
    * The variant number is stored unchecked; any value above 28 or below 0 behaves as variant 29
    * in every switch.
    */
   public ErrorCallbackJob(Function1 callback, Throwable error, Continuation completion, int $srcCase) {
      // The 2 matches the two arguments that invoke takes.
      super(2, completion);
      this.$srcCase = $srcCase;
      this.callback = callback;
      this.error = error;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // value is unused. The copy keeps this job's callback, error and variant, except that an
      // unknown variant is normalised to 29 by the default branch.
      switch(this.$srcCase) {
      // Example: variant 0 holding an IOException copies fine, while variant 0 holding an
      // OutOfMemoryError throws ClassCastException here, before any coroutine work.
      case 0:
         return new ErrorCallbackJob((CloudCallDelegate)this.callback, (Exception)this.error, completion, 0);
      // Odd variants skip the Exception cast, so an Error stored in variant 1 is copied and later
      // delivered unchanged.
      case 1:
         return new ErrorCallbackJob((CloudCallDelegate)this.callback, this.error, completion, 1);
      // Variant 2 builds a copy only if the stored error is an Exception and the callback is an
      // ErrorCallback.
      case 2:
         return new ErrorCallbackJob((ErrorCallback)this.callback, (Exception)this.error, completion, 2);
      case 3:
         return new ErrorCallbackJob((ErrorCallback)this.callback, this.error, completion, 3);
      // Variants 4 and 5 are the only ones that cast the callback to CloudApi.
      case 4:
         return new ErrorCallbackJob((CloudApi)this.callback, (Exception)this.error, completion, 4);
      case 5:
         return new ErrorCallbackJob((CloudApi)this.callback, this.error, completion, 5);
      // Variants 6 to 9 are two identical pairs of ApiCallback casts.
      case 6:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 6);
      case 7:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 7);
      case 8:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 8);
      case 9:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 9);
      // Variants 10 and 11 are the only ones that cast the callback to SearchFiltersKt.
      case 10:
         return new ErrorCallbackJob((SearchFiltersKt)this.callback, (Exception)this.error, completion, 10);
      case 11:
         return new ErrorCallbackJob((SearchFiltersKt)this.callback, this.error, completion, 11);
      // Variants 12 to 15 repeat the CloudCallDelegate casts of 0 and 1, and 16 and 17 repeat the
      // ErrorCallback casts of 2 and 3, so each pair differs only in its number.
      case 12:
         return new ErrorCallbackJob((CloudCallDelegate)this.callback, (Exception)this.error, completion, 12);
      case 13:
         return new ErrorCallbackJob((CloudCallDelegate)this.callback, this.error, completion, 13);
      case 14:
         return new ErrorCallbackJob((CloudCallDelegate)this.callback, (Exception)this.error, completion, 14);
      case 15:
         return new ErrorCallbackJob((CloudCallDelegate)this.callback, this.error, completion, 15);
      case 16:
         return new ErrorCallbackJob((ErrorCallback)this.callback, (Exception)this.error, completion, 16);
      case 17:
         return new ErrorCallbackJob((ErrorCallback)this.callback, this.error, completion, 17);
      // From 18 up, every variant casts to ApiCallback, with Exception casts on even numbers and
      // plain Throwable on odd ones.
      case 18:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 18);
      case 19:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 19);
      case 20:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 20);
      case 21:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 21);
      case 22:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 22);
      case 23:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 23);
      case 24:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 24);
      case 25:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 25);
      case 26:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 26);
      case 27:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 27);
      case 28:
         return new ErrorCallbackJob((ApiCallback)this.callback, (Exception)this.error, completion, 28);
      // Default catches 29 and any unlisted number, and writes 29 explicitly, so the copy's
      // variant always lies within 0 to 29.
      default:
         return new ErrorCallbackJob((ApiCallback)this.callback, this.error, completion, 29);
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Every branch is identical. value must be a CoroutineScope or the cast throws; then a fresh
      // copy bound to completion runs with Unit as its result, so throwIfFailure is handed Unit.
      switch(this.$srcCase) {
      // The copy runs, not this instance, and this instance is left unchanged, so it can be
      // invoked again with another continuation.
      case 0:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 2:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 3:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 4:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 5:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 6:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 7:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 8:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 9:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 10:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 11:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 12:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 13:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 14:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 15:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 16:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 17:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 18:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 19:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 20:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 21:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 22:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 23:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 24:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 25:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 26:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 27:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 28:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((ErrorCallbackJob)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Each branch passes result to throwIfFailure first, so if that call throws the callback is
      // never reached. Otherwise the callback runs once and the method returns Unit, never the
      // suspended marker, so the coroutine completes in one step.
      switch(this.$srcCase) {
      // Variant 0: a CloudCallDelegate receives the error with Exception as its static type.
      case 0:
         CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
         // An exception from throwIfFailure, from a failing cast or from the callback leaves
         // invokeSuspend uncaught.
         UiHelpers.throwIfFailure(result);
         ((CloudCallDelegate)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      // Variant 1 uses the same callback type but passes the error as a Throwable; if the callback
      // type declares more than one invoke overload, the argument's static type decides which one
      // Java picks.
      case 1:
         CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((CloudCallDelegate)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // Variants 2 and 3 address an ErrorCallback in the same two ways.
      case 2:
         CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ErrorCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 3:
         CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ErrorCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // Example: variant 4 with a CloudApi callback and an IllegalStateException calls invoke with
      // that exception typed as Exception; variant 5 would pass it typed as Throwable.
      case 4:
         CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((CloudApi)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 5:
         CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((CloudApi)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // Variants 6 to 9 all target ApiCallback, giving two Exception-typed calls and two
      // Throwable-typed calls.
      case 6:
         CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 7:
         CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      case 8:
         CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 9:
         CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // For variants 10 and 11 the callback must be a SearchFiltersKt instance; anything else
      // throws ClassCastException here, before the callback runs.
      case 10:
         CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((SearchFiltersKt)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 11:
         CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((SearchFiltersKt)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // Variants 12 to 15 behave exactly like 0 and 1, in even/odd pairs.
      case 12:
         CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((CloudCallDelegate)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 13:
         CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((CloudCallDelegate)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      case 14:
         CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((CloudCallDelegate)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 15:
         CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((CloudCallDelegate)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // Variants 16 and 17 behave like 2 and 3.
      case 16:
         CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ErrorCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 17:
         CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ErrorCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // Variants 18 to 28 alternate Exception and Throwable typing on an ApiCallback, with even
      // numbers doing the cast.
      case 18:
         CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 19:
         CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      case 20:
         CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 21:
         CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      case 22:
         CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 23:
         CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      case 24:
         CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 25:
         CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      case 26:
         CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      case 27:
         CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      // Example: variant 28 with a RuntimeException calls the ApiCallback with it typed as
      // Exception; with an AssertionError the cast throws ClassCastException and the callback is
      // skipped.
      case 28:
         CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke((Exception)this.error);
         return Unit.INSTANCE;
      // Reached for 29 and for any out-of-range number given to the constructor; the error is
      // passed as a Throwable, so no Exception cast can fail.
      default:
         CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
         UiHelpers.throwIfFailure(result);
         ((ApiCallback)this.callback).invoke(this.error);
         return Unit.INSTANCE;
      }
   }
}
