/*
 * Adapts UiHelpers.VerificationEmailSection to a Composer-and-Integer callback, passing the
 * captured flags, two callbacks and the stored flags along with a fixed changed-flags constant.
 */
package app.profile.form;

import cr.Unit;

import app.cloud.Composer;
import app.cloud.RecomposeScopeImplKt;

import app.ui.helpers2.UiHelpers;

import qr.Function0;
import qr.Function2;

public final class SearchInvocation implements Function2 {
    /**
     * A boxed Boolean, so null can reach VerificationEmailSection along with true and false.
     */
    public final Boolean enabled;
    public final boolean expanded;
    public final boolean loading;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final int flags;

    public SearchInvocation(Boolean bool, boolean z, boolean z2, Function0 function0, Function0 function02, int i, int i2) {
        this.enabled = bool;
        this.expanded = z;
        this.loading = z2;
        this.onSuccess = function0;
        this.onFailure = function02;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always the constant 385 after updateChangedFlags; only the stored
        // flags vary per instance.
        UiHelpers.VerificationEmailSection(this.enabled, this.expanded, this.loading, this.onSuccess, this.onFailure, composer, RecomposeScopeImplKt.updateChangedFlags(385), this.flags);
        return Unit.INSTANCE;
    }
}
