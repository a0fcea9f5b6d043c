/*
 * Starts one background cloud job per call from a family of two-argument suspend bodies. invoke
 * takes a scope and a continuation. It asks create for a fresh instance that keeps this object's
 * owner, source, callbacks and stateIndex but binds the given scope and completion, then runs that
 * instance's invokeSuspend with Unit.INSTANCE. invokeSuspend casts scope to CoroutineScope and
 * launches either a CloudCall (indices 0 to 6, variants 23 to 29) or a CloudCallRetry (indices 7
 * to 28 and default, variants 0 to 22) on IoDispatcher.INSTANCE, then returns Unit. Because scope
 * is assigned only inside create, invokeSuspend depends on being called on an instance that create
 * produced.
 */
package app.retry;

import app.cloud.CloudCallDelegate;
import app.selraren.CoroutineContext;
import app.coroutines.Continuation2;
import app.ui.home.CoroutineBuilders;
import app.ui.home.CoroutineScope;
import app.ui.home.Dispatchers;
import app.profile.form.LambdaDispatcher;
import app.giftcard.errors.ErrorCallback;
import functions.Callback2;
import functions.Function2;
import app.ui.helpers2.UiHelpers;
import app.coroutine2.CoroutineSingletons;
import lambdas.SuspendLambda2;
import requests.CallRequest;
import runtime.Unit;
import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;
import app.actions2.SelectionLambda;

// Several suspend lambdas merged into one class; stateIndex selects which body runs.
public final class SuspendTaskBranch extends SuspendLambda2 implements Function2 {

    /**
     * Coroutine scope that create assigns right after construction. The constructor never sets it,
     * so it is null on any instance built directly, and invokeSuspend casts it to CoroutineScope
     * for launch.
     */
    public Object scope;
    /**
     * Picks both the callback casts in create and the job built in invokeSuspend. create copies it
     * unchanged for 0 to 28 and writes 29 for anything else, so values outside that range behave
     * exactly like 29.
     */
    public final int stateIndex;
    /**
     * Request passed unchanged into every created copy and then into the CloudCall or
     * CloudCallRetry that invokeSuspend builds. This class reads it nowhere else.
     */
    public final CallRequest owner;
    /**
     * Context handed along beside owner to each created copy and each launched job. launch itself
     * receives IoDispatcher.INSTANCE, not this value, as its dispatcher argument.
     */
    public final CoroutineContext source;
    /**
     * Declared as Callback2 but narrowed per index: for example, index 6 expects an ErrorCallback
     * and index 14 a LambdaDispatcher. create and invokeSuspend both cast it, so a mismatched
     * object fails with ClassCastException as soon as create runs.
     */
    public final Callback2 first;
    /**
     * Second callback, narrowed per index to a SelectionLambda, ResultCallback, ResponseHandler or
     * FlaggedResponseHandler. A wrong runtime type throws ClassCastException in create before the
     * copy's invokeSuspend can launch anything.
     */
    public final Callback2 second;

    /**
     * Stores the four shared values and the index without checking them. callback goes to the base
     * class together with the 2, and scope stays null until create sets it on a copy.
     */
    public SuspendTaskBranch(CallRequest owner, CoroutineContext source, Callback2 first, Callback2 second, Continuation2 callback, int stateIndex) {
        super(2, callback);
        this.stateIndex = stateIndex;
        this.owner = owner;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the instance that actually runs: a new object with the same owner, source, callbacks
     * and index, the supplied completion, and scope set to the first argument. This object is left
     * unchanged, so it can be invoked again with another scope and each call gets its own copy.
     * Example: an instance with stateIndex 9 and a null scope, given scope S, yields a copy with
     * stateIndex 9 and scope S.
     */
    @Override
    public final Continuation2 create(Object scope, Continuation2 completion) {
        // The branches differ only in the casts applied to first and second and in the index they
        // pass on. The casts check, up front, the types that invokeSuspend will cast the same
        // callbacks to for that index.
        switch (this.stateIndex) {
            // Index 0 requires a CloudCallDelegate and a SelectionLambda, the same pair as indices
            // 2 and 3. Its copy launches CloudCall variant 23.
            case 0: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (SelectionLambda) second,
                    completion,
                    0
                );
                // Assigned after construction because the constructor has no scope parameter.
                // invokeSuspend reads it, so without this line launch would be handed a null
                // scope.
                branch.scope = scope;
                // The copy is returned as the continuation, and invoke casts it back to
                // SuspendTaskBranch to call invokeSuspend on it.
                return branch;
            }
            // Index 1 requires two ResultCallback objects, the pair shared with 11, 12, 26, 28 and
            // the default branch. Its copy launches CloudCall variant 24.
            case 1: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResultCallback) second,
                    completion,
                    1
                );
                branch.scope = scope;
                return branch;
            }
            // Index 2 repeats the casts of index 0, but its copy launches CloudCall variant 25, so
            // only the job variant tells 0, 2 and 3 apart.
            case 2: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (SelectionLambda) second,
                    completion,
                    2
                );
                branch.scope = scope;
                return branch;
            }
            // Index 3 uses the CloudCallDelegate and SelectionLambda pair again and leads to
            // CloudCall variant 26.
            case 3: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (SelectionLambda) second,
                    completion,
                    3
                );
                branch.scope = scope;
                return branch;
            }
            // Index 4 is the only one that pairs a ResultCallback with a SelectionLambda. It leads
            // to CloudCall variant 27.
            case 4: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (SelectionLambda) second,
                    completion,
                    4
                );
                branch.scope = scope;
                return branch;
            }
            // Index 5 pairs a ResultCallback with a ResponseHandler, as do 19, 20, 25 and 27. It
            // is the only one of them that ends in CloudCall, variant 28.
            case 5: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResponseHandler) second,
                    completion,
                    5
                );
                branch.scope = scope;
                return branch;
            }
            // Index 6 requires an ErrorCallback and a FlaggedResponseHandler, a pair shared with
            // 17 and 24. It is the last CloudCall index, variant 29.
            case 6: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ErrorCallback) first,
                    (FlaggedResponseHandler) second,
                    completion,
                    6
                );
                branch.scope = scope;
                return branch;
            }
            // Index 7 takes two ResponseHandler objects, like 10 and 18. It is the first index
            // whose copy launches CloudCallRetry, with variant 0.
            case 7: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResponseHandler) first,
                    (ResponseHandler) second,
                    completion,
                    7
                );
                branch.scope = scope;
                return branch;
            }
            // Index 8 pairs a CloudCallDelegate with a ResponseHandler, the same casts as 9, 15,
            // 16, 22 and 23. It leads to CloudCallRetry variant 1.
            case 8: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (ResponseHandler) second,
                    completion,
                    8
                );
                branch.scope = scope;
                return branch;
            }
            // Index 9 repeats the casts of 8 and leads to CloudCallRetry variant 2. From index 7
            // upward the variant is the index minus 7.
            case 9: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (ResponseHandler) second,
                    completion,
                    9
                );
                branch.scope = scope;
                return branch;
            }
            // Index 10 takes two ResponseHandler objects and leads to CloudCallRetry variant 3.
            case 10: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResponseHandler) first,
                    (ResponseHandler) second,
                    completion,
                    10
                );
                branch.scope = scope;
                return branch;
            }
            // Index 11 takes two ResultCallback objects and leads to CloudCallRetry variant 4.
            case 11: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResultCallback) second,
                    completion,
                    11
                );
                branch.scope = scope;
                return branch;
            }
            // Index 12 repeats the casts of 11 and leads to CloudCallRetry variant 5.
            case 12: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResultCallback) second,
                    completion,
                    12
                );
                branch.scope = scope;
                return branch;
            }
            // Index 13 requires a FailureLogger first, as only 21 also does, with a
            // ResponseHandler second. It leads to CloudCallRetry variant 6.
            case 13: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (FailureLogger) first,
                    (ResponseHandler) second,
                    completion,
                    13
                );
                branch.scope = scope;
                return branch;
            }
            // Index 14 is the only one whose first callback must be a LambdaDispatcher. With a
            // ResponseHandler second, it leads to CloudCallRetry variant 7.
            case 14: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (LambdaDispatcher) first,
                    (ResponseHandler) second,
                    completion,
                    14
                );
                branch.scope = scope;
                return branch;
            }
            // Index 15 pairs a CloudCallDelegate with a ResponseHandler and leads to
            // CloudCallRetry variant 8.
            case 15: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (ResponseHandler) second,
                    completion,
                    15
                );
                branch.scope = scope;
                return branch;
            }
            // Index 16 has the same casts as 15 and leads to CloudCallRetry variant 9.
            case 16: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (ResponseHandler) second,
                    completion,
                    16
                );
                branch.scope = scope;
                return branch;
            }
            // Index 17 requires the ErrorCallback and FlaggedResponseHandler pair, the same casts
            // as index 6, but leads to CloudCallRetry variant 10.
            case 17: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ErrorCallback) first,
                    (FlaggedResponseHandler) second,
                    completion,
                    17
                );
                branch.scope = scope;
                return branch;
            }
            // Index 18 takes two ResponseHandler objects and leads to CloudCallRetry variant 11.
            case 18: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResponseHandler) first,
                    (ResponseHandler) second,
                    completion,
                    18
                );
                branch.scope = scope;
                return branch;
            }
            // Index 19 pairs a ResultCallback with a ResponseHandler and leads to CloudCallRetry
            // variant 12.
            case 19: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResponseHandler) second,
                    completion,
                    19
                );
                branch.scope = scope;
                return branch;
            }
            // Index 20 repeats the casts of 19 and leads to CloudCallRetry variant 13.
            case 20: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResponseHandler) second,
                    completion,
                    20
                );
                branch.scope = scope;
                return branch;
            }
            // Index 21 requires a FailureLogger and a ResponseHandler and leads to CloudCallRetry
            // variant 14.
            case 21: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (FailureLogger) first,
                    (ResponseHandler) second,
                    completion,
                    21
                );
                branch.scope = scope;
                return branch;
            }
            // Index 22 pairs a CloudCallDelegate with a ResponseHandler and leads to
            // CloudCallRetry variant 15.
            case 22: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (ResponseHandler) second,
                    completion,
                    22
                );
                branch.scope = scope;
                return branch;
            }
            // Index 23 repeats the casts of 22 and leads to CloudCallRetry variant 16.
            case 23: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (CloudCallDelegate) first,
                    (ResponseHandler) second,
                    completion,
                    23
                );
                branch.scope = scope;
                return branch;
            }
            // Index 24 is the third index with the ErrorCallback and FlaggedResponseHandler pair
            // and leads to CloudCallRetry variant 17.
            case 24: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ErrorCallback) first,
                    (FlaggedResponseHandler) second,
                    completion,
                    24
                );
                branch.scope = scope;
                return branch;
            }
            // Index 25 pairs a ResultCallback with a ResponseHandler and leads to CloudCallRetry
            // variant 18.
            case 25: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResponseHandler) second,
                    completion,
                    25
                );
                branch.scope = scope;
                return branch;
            }
            // Index 26 takes two ResultCallback objects and leads to CloudCallRetry variant 19.
            case 26: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResultCallback) second,
                    completion,
                    26
                );
                branch.scope = scope;
                return branch;
            }
            // Index 27 pairs a ResultCallback with a ResponseHandler and leads to CloudCallRetry
            // variant 20.
            case 27: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResponseHandler) second,
                    completion,
                    27
                );
                branch.scope = scope;
                return branch;
            }
            // Index 28 is the highest explicit index. It takes two ResultCallback objects and
            // leads to CloudCallRetry variant 21.
            case 28: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResultCallback) second,
                    completion,
                    28
                );
                branch.scope = scope;
                return branch;
            }
            // Any other index, including 29 and negative values, lands here, and the copy is built
            // with index 29. For example, an instance with stateIndex 40 produces a copy with
            // stateIndex 29. Two ResultCallback objects are required, and the copy launches
            // CloudCallRetry variant 22.
            default: {
                var branch = new SuspendTaskBranch(
                    owner,
                    source,
                    (ResultCallback) first,
                    (ResultCallback) second,
                    completion,
                    29
                );
                // As in every branch, scope is set on the copy only and never on this object.
                branch.scope = scope;
                return branch;
            }
        }
    }

    /**
     * Entry point for running the body. b must be a Continuation2, or the cast throws
     * ClassCastException before anything runs, and a becomes the scope of the new copy. The copy's
     * invokeSuspend result is returned as is; on every path that is Unit.INSTANCE unless
     * throwIfFailure or launch throws.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        // All thirty branches do the same thing. The behaviour for each index comes from the copy
        // that create builds, which carries the same index into invokeSuspend.
        switch (this.stateIndex) {
            case 0:
                // Unit.INSTANCE is passed as the starting result, the value that invokeSuspend
                // checks with throwIfFailure before launching.
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 14:
                // Index 14 goes through the same create call as every other index; the
                // LambdaDispatcher cast happens inside create, not here.
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
            // Matches the default in create: an index above 28 or below 0 goes through the same
            // create path, and the copy holds index 29.
            default:
                return ((SuspendTaskBranch) create(a, ((Continuation2) b))).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs the body for this instance's index. It checks result, launches one job into scope on
     * IoDispatcher.INSTANCE, and returns Unit.INSTANCE right after launch returns. It never
     * returns the COROUTINE_SUSPENDED marker, and the value returned by launch is discarded. On an
     * instance whose scope is still null, the cast succeeds and launch receives null.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Indices 0 to 6 launch CloudCall with variant index plus 23 (23 to 29). Indices 7 to 28
        // launch CloudCallRetry with variant index minus 7 (0 to 21). The default launches
        // CloudCallRetry variant 22.
        switch (this.stateIndex) {
            // Index 0: 0 plus 23 gives CloudCall variant 23, built from the CloudCallDelegate and
            // SelectionLambda that create already checked.
            case 0: {
                CoroutineSingletons sideEffect = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The check on result comes before the launch, so if it throws, no job is started.
                // On the path from invoke the value is Unit.INSTANCE.
                UiHelpers.throwIfFailure(result);
                // Touches Dispatchers so it is initialised before the IO dispatcher is read
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                // The job receives owner, source and both callbacks cast to the types fixed for
                // index 0. The cast of a non-null scope fails with ClassCastException if create
                // was given something other than a CoroutineScope.
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCall(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((SelectionLambda) this.second),
                        null,
                        23
                    ),
                    2
                );
                // Unit is returned right after launch, so the job's outcome is not reported
                // through this return value.
                return Unit.INSTANCE;
            }
            // Index 1: 1 plus 23 gives CloudCall variant 24, with two ResultCallback objects.
            case 1: {
                CoroutineSingletons sideEffect2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCall(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResultCallback) this.second),
                        null,
                        24
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 2: CloudCall variant 25, with the same callback types as index 0.
            case 2: {
                CoroutineSingletons sideEffect3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCall(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((SelectionLambda) this.second),
                        null,
                        25
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 3: CloudCall variant 26, with the same callback types as indices 0 and 2.
            case 3: {
                CoroutineSingletons sideEffect4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCall(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((SelectionLambda) this.second),
                        null,
                        26
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 4: CloudCall variant 27, with a ResultCallback and a SelectionLambda.
            case 4: {
                CoroutineSingletons sideEffect5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCall(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((SelectionLambda) this.second),
                        null,
                        27
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 5: CloudCall variant 28, with a ResultCallback and a ResponseHandler.
            case 5: {
                CoroutineSingletons sideEffect6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCall(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        28
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 6: 6 plus 23 gives 29, the last CloudCall variant, with an ErrorCallback and a
            // FlaggedResponseHandler.
            case 6: {
                CoroutineSingletons sideEffect7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCall(
                        this.owner,
                        this.source,
                        ((ErrorCallback) this.first),
                        ((FlaggedResponseHandler) this.second),
                        null,
                        29
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 7 switches to CloudCallRetry: 7 minus 7 gives variant 0, with two
            // ResponseHandler objects.
            case 7: {
                CoroutineSingletons sideEffect8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResponseHandler) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        0
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 8: 8 minus 7 gives CloudCallRetry variant 1, with a CloudCallDelegate and a
            // ResponseHandler.
            case 8: {
                CoroutineSingletons sideEffect9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        1
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 9: CloudCallRetry variant 2, with the same callback types as index 8.
            case 9: {
                CoroutineSingletons sideEffect10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        2
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 10: CloudCallRetry variant 3, with two ResponseHandler objects.
            case 10: {
                CoroutineSingletons sideEffect11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResponseHandler) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        3
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 11: CloudCallRetry variant 4, with two ResultCallback objects.
            case 11: {
                CoroutineSingletons sideEffect12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResultCallback) this.second),
                        null,
                        4
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 12: CloudCallRetry variant 5, with the same types as index 11.
            case 12: {
                CoroutineSingletons sideEffect13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResultCallback) this.second),
                        null,
                        5
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 13: CloudCallRetry variant 6, with a FailureLogger and a ResponseHandler.
            case 13: {
                CoroutineSingletons sideEffect14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((FailureLogger) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        6
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 14: CloudCallRetry variant 7, the only job given a LambdaDispatcher.
            case 14: {
                CoroutineSingletons sideEffect15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((LambdaDispatcher) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        7
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 15: 15 minus 7 gives CloudCallRetry variant 8, with a CloudCallDelegate and a
            // ResponseHandler.
            case 15: {
                CoroutineSingletons sideEffect16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        8
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 16: CloudCallRetry variant 9, with the same types as index 15.
            case 16: {
                CoroutineSingletons sideEffect17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        9
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 17: CloudCallRetry variant 10, with an ErrorCallback and a
            // FlaggedResponseHandler.
            case 17: {
                CoroutineSingletons sideEffect18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ErrorCallback) this.first),
                        ((FlaggedResponseHandler) this.second),
                        null,
                        10
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 18: CloudCallRetry variant 11, with two ResponseHandler objects.
            case 18: {
                CoroutineSingletons sideEffect19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResponseHandler) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        11
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 19: CloudCallRetry variant 12, with a ResultCallback and a ResponseHandler.
            case 19: {
                CoroutineSingletons sideEffect20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        12
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 20: CloudCallRetry variant 13, with the same types as index 19.
            case 20: {
                CoroutineSingletons sideEffect21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        13
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 21: CloudCallRetry variant 14, with a FailureLogger and a ResponseHandler.
            case 21: {
                CoroutineSingletons sideEffect22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((FailureLogger) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        14
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 22: 22 minus 7 gives CloudCallRetry variant 15, with a CloudCallDelegate and a
            // ResponseHandler.
            case 22: {
                CoroutineSingletons sideEffect23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        15
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 23: CloudCallRetry variant 16, with the same types as index 22.
            case 23: {
                CoroutineSingletons sideEffect24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((CloudCallDelegate) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        16
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 24: CloudCallRetry variant 17, with an ErrorCallback and a
            // FlaggedResponseHandler.
            case 24: {
                CoroutineSingletons sideEffect25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ErrorCallback) this.first),
                        ((FlaggedResponseHandler) this.second),
                        null,
                        17
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 25: CloudCallRetry variant 18, with a ResultCallback and a ResponseHandler.
            case 25: {
                CoroutineSingletons sideEffect26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        18
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 26: CloudCallRetry variant 19, with two ResultCallback objects.
            case 26: {
                CoroutineSingletons sideEffect27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResultCallback) this.second),
                        null,
                        19
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 27: CloudCallRetry variant 20, with a ResultCallback and a ResponseHandler.
            case 27: {
                CoroutineSingletons sideEffect28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResponseHandler) this.second),
                        null,
                        20
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Index 28: 28 minus 7 gives CloudCallRetry variant 21, with two ResultCallback
            // objects.
            case 28: {
                CoroutineSingletons sideEffect29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResultCallback) this.second),
                        null,
                        21
                    ),
                    2
                );
                return Unit.INSTANCE;
            }
            // Reached for index 29, which is what create assigns to any out-of-range index, and
            // also for an out-of-range index on an instance not made by create. 29 minus 7 gives
            // CloudCallRetry variant 22, with two ResultCallback objects.
            default: {
                CoroutineSingletons sideEffect30 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(result);
                DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                CoroutineBuilders.launch(
                    ((CoroutineScope) this.scope),
                    IoDispatcher.INSTANCE,
                    new CloudCallRetry(
                        this.owner,
                        this.source,
                        ((ResultCallback) this.first),
                        ((ResultCallback) this.second),
                        null,
                        22
                    ),
                    2
                );
                // Returns the same Unit result as every other branch, whichever job was launched.
                return Unit.INSTANCE;
            }
        }
    }
}
