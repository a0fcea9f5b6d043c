/*
 * Runs one of two coroutine bodies that call a on the stored target with a new l_2(1, 3). Id 0
 * does so only while DefaultStateValues.falseFlagState holds TRUE; any other id does so
 * unconditionally. Neither body has a suspension point, so invokeSuspend finishes in one pass and
 * returns Unit.
 */
package app.ui.screens2;

import app.ui3.DefaultStateValues;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import v2.l_2;
import v2.o_2;

public final class FilterSuspendAction extends SuspendLambda implements Function2 {
    public final int id;
    public final o_2 target;

    public FilterSuspendAction(o_2 target, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                return new FilterSuspendAction(this.target, continuation, 0);
            default:
                return new FilterSuspendAction(this.target, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // invoke builds a fresh instance through create and runs its invokeSuspend
                // directly with Unit, returning Unit itself rather than the body's result.
                FilterSuspendAction filterSuspendAction = (FilterSuspendAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                filterSuspendAction.invokeSuspend(unit);
                return unit;
            default:
                FilterSuspendAction filterSuspendAction2 = (FilterSuspendAction) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                filterSuspendAction2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        o_2 target = this.target;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // i0.d_2.K is applied to the incoming result before any work, in both bodies.
                i0.d_2.K(obj);
                if (((Boolean) DefaultStateValues.falseFlagState.getValue()).booleanValue()) {
                    o_2 shared = o_2.b;
                    // getClass here forces a NullPointerException when target is null, before a is
                    // called.
                    target.getClass();
                    target.a(new l_2(1, 3));
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                i0.d_2.K(obj);
                o_2 shared2 = o_2.b;
                target.getClass();
                target.a(new l_2(1, 3));
                return unit;
        }
    }
}
