/*
 * Deferred composable call that passes a stored navigator and a flag word, with its lowest bit
 * set, to one of two functions. Kind 0 goes to HandlerHolder.showContent and any other kind goes
 * to ReceiveUtils.showError.
 */
package app.campaign;

import core.Unit;

import app.cloud.BitUtils;
import app.cloud.Composer;

import receive.ReceiveUtils;

import handlers.HandlerHolder;

import navigation.Navigator;

import functions.Function2;

public final class ScheduledInvoker implements Function2 {
    public final int kind;
    public final Navigator onViewAll;
    /**
     * Holds the int passed to the constructor as changed; invoke ORs 1 into it, so 6 becomes 7.
     */
    public final int previewCampaign;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.previewCampaign;
        Navigator navigator = this.onViewAll;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int index = BitUtils.toIndex(changed | 1);
                HandlerHolder.showContent(navigator, composer, index);
                return Unit.INSTANCE;
            default:
                int errorIndex = BitUtils.toIndex(changed | 1);
                ReceiveUtils.showError(navigator, composer, errorIndex);
                return Unit.INSTANCE;
        }
    }

    public ScheduledInvoker(Navigator navigator, int changed, int kind) {
        this.kind = kind;
        this.onViewAll = navigator;
        this.previewCampaign = changed;
    }
}
