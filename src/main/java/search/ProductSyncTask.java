/*
 * One-argument coroutine body that asks the stored SearchViewModel to search with true. invoke
 * makes a fresh copy bound to the given continuation and runs it at once. The body never suspends,
 * so search has already been called by the time invoke returns Unit.
 */
package search;

import app.ui.helpers2.UiHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ProductSyncTask extends SuspendLambda implements Function1 {
    public final SearchViewModel $repository;

    public ProductSyncTask(SearchViewModel searchViewModel, Continuation continuation2) {
        super(1, continuation2);
        this.$repository = searchViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new ProductSyncTask(this.$repository, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        ProductSyncTask productSyncTask = (ProductSyncTask) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        productSyncTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwIfFailure(obj);
        this.$repository.search(true);
        return Unit.INSTANCE;
    }
}
