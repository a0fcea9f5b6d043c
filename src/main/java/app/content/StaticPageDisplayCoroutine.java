/*
 * A suspend lambda that, when started in a coroutine scope, reads the current value of contentFlow
 * and hands it to AppUtils.launchIfNull together with the scope and a CmsContentLoader. The
 * control path is invoke, then create, then invokeSuspend. create makes a fresh copy carrying the
 * same captured view model, context and state, and stores the scope in result; invokeSuspend reads
 * the scope back from there. invokeSuspend returns Unit.INSTANCE on every branch, so invoke
 * completes in a single pass.
 */
package app.content;

import android.content.Context;

import app.ui.home.CoroutineScope;

import com.selvovo.android.core.client.models.ClarificationText;
import com.selvovo.android.core.client.models.StaticContentResponse;
import com.selvovo.android.core.client.models.UserAgreementResponse;

import app.cloud.State2;

import lambdas.SuspendLambda2;

import app.settings2.AppUtils;

import app.ui.helpers2.UiHelpers;

import app.coroutines.Continuation2;

import functions.Function2;

import lang.Unit;

// Según kind, pasa el valor actual de contentFlow a AppUtils.launchIfNull con un CmsContentLoader de la misma variante
public final class StaticPageDisplayCoroutine extends SuspendLambda2 implements Function2 {
    /**
     * Variant selector: 0 expects a UserAgreementResponse, 1 and 3 a StaticContentResponse, and 2
     * a ClarificationText. The same number is passed on to CmsContentLoader.
     */
    public final int kind;
    /**
     * Holds the CoroutineScope handed to create, not a computed result; invokeSuspend casts it
     * back to CoroutineScope.
     */
    public Object result;
    public final StaticPageViewModel viewModel;
    /**
     * Read once per run, at the start of invokeSuspend. Its value may be null, which the casts in
     * invokeSuspend let through.
     */
    public final State2 contentFlow;
    public final Context context;

    public StaticPageDisplayCoroutine(State2 contentFlow, StaticPageViewModel viewModel, Context context, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.contentFlow = contentFlow;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 completion) {
        // Each branch builds a new instance instead of reusing this, so one lambda object can be
        // started several times without the runs sharing the result field. Any kind outside 0 to 2
        // becomes 3 in the copy; for example, kind 7 yields a copy of kind 3.
        switch (this.kind) {
            case 0:
                {
                    StaticPageDisplayCoroutine coroutine = new StaticPageDisplayCoroutine(this.contentFlow, this.viewModel, this.context, completion, 0);
                    coroutine.result = object;
                    return coroutine;
                }
            case 1:
                {
                    StaticPageDisplayCoroutine coroutine = new StaticPageDisplayCoroutine(this.contentFlow, this.viewModel, this.context, completion, 1);
                    coroutine.result = object;
                    return coroutine;
                }
            case 2:
                {
                    StaticPageDisplayCoroutine coroutine = new StaticPageDisplayCoroutine(this.contentFlow, this.viewModel, this.context, completion, 2);
                    coroutine.result = object;
                    return coroutine;
                }
            default:
                {
                    StaticPageDisplayCoroutine coroutine = new StaticPageDisplayCoroutine(this.contentFlow, this.viewModel, this.context, completion, 3);
                    coroutine.result = object;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 completion = (Continuation2) obj2;
        // All four branches are identical. Each creates a copy bound to this scope and completion,
        // runs its body directly with Unit.INSTANCE as the resume value, and returns Unit no
        // matter what the body returned.
        switch (this.kind) {
            case 0:
                {
                    StaticPageDisplayCoroutine coroutine = (StaticPageDisplayCoroutine) create(coroutineScope, completion);
                    coroutine.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StaticPageDisplayCoroutine coroutine = (StaticPageDisplayCoroutine) create(coroutineScope, completion);
                    coroutine.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    StaticPageDisplayCoroutine coroutine = (StaticPageDisplayCoroutine) create(coroutineScope, completion);
                    coroutine.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    StaticPageDisplayCoroutine coroutine = (StaticPageDisplayCoroutine) create(coroutineScope, completion);
                    coroutine.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Context context = this.context;
        StaticPageViewModel staticPageViewModel = this.viewModel;
        State2 state2 = this.contentFlow;
        switch (this.kind) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.result;
                    UiHelpers.throwIfFailure($result);
                    // If the state holds a non-null value of another type, this cast throws
                    // ClassCastException. A null value passes through to launchIfNull unchanged.
                    AppUtils.INSTANCE.launchIfNull((UserAgreementResponse) state2.getValue(), coroutineScope, new CmsContentLoader(staticPageViewModel, context, 0));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.result;
                    UiHelpers.throwIfFailure($result);
                    // Kind 1 and the default branch, kind 3, expect the same response type and
                    // differ only in the loader variant they pass.
                    AppUtils.INSTANCE.launchIfNull((StaticContentResponse) state2.getValue(), coroutineScope, new CmsContentLoader(staticPageViewModel, context, 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.result;
                    UiHelpers.throwIfFailure($result);
                    // Kind 2 is the only branch that reads a ClarificationText.
                    AppUtils.INSTANCE.launchIfNull((ClarificationText) state2.getValue(), coroutineScope, new CmsContentLoader(staticPageViewModel, context, 2));
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.result;
                    UiHelpers.throwIfFailure($result);
                    AppUtils.INSTANCE.launchIfNull((StaticContentResponse) state2.getValue(), coroutineScope, new CmsContentLoader(staticPageViewModel, context, 3));
                    return Unit.INSTANCE;
                }
        }
    }
}
