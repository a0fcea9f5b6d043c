/*
 * Deferred composable calls that pass a composer, a stored target and a stored boolean to one of
 * three UI functions chosen by kind. Kind 0 calls UiHelpers.EmptyCampaignsView, kind 1 calls
 * AppNavKt.routeDispatch, and any other value calls AppUtilsKt.BackPressHandler. The incoming
 * Integer is only checked; the stored flag word is sent instead, with its lowest bit set.
 */
package app.campaign;

import core.Unit;

import app.ui.helpers2.UiHelpers;

import app.util3.AppUtilsKt;

import app.cloud.BitUtils;
import app.cloud.Composer;

import navigation.Navigator;

import functions.Function2;

import app.launch.AppNavKt;

public final class FlagInvoker implements Function2 {
    public final int kind;
    /**
     * Holds a Navigator for kinds 0 and 1 and a Function2 for kind 2, and invoke casts it to
     * match. The navigator constructor must therefore be given kind 0 or 1.
     */
    public final Object previewCampaign;
    public final boolean onViewAll;
    public final int $$changed;

    public FlagInvoker(Navigator navigator, boolean onViewAll, int changed, int kind) {
        this.kind = kind;
        this.previewCampaign = navigator;
        this.onViewAll = onViewAll;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object target = this.previewCampaign;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((Integer) changedArg).getClass();
                // Setting bit 0 before BitUtils.toIndex turns a stored 4 into 5 and leaves a
                // stored 5 unchanged.
                UiHelpers.EmptyCampaignsView(BitUtils.toIndex(this.$$changed | 1), composer, (Navigator) target, this.onViewAll);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                AppNavKt.routeDispatch(BitUtils.toIndex(this.$$changed | 1), composer, (Navigator) target, this.onViewAll);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                AppUtilsKt.BackPressHandler(this.onViewAll, (Function2) target, composer, BitUtils.toIndex(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public FlagInvoker(boolean onViewAll, Function2 content, int changed) {
        this.kind = 2;
        this.onViewAll = onViewAll;
        this.previewCampaign = content;
        this.$$changed = changed;
    }
}
