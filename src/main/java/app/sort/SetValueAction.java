/*
 * Click action that runs a callback and then stores a fixed sort option into a state holder; both
 * kinds do the same.
 */
package app.sort;

import app.cloud.MutableState;

import core.Unit;

import functions.Function0;

public final class SetValueAction implements Function0 {
    public final int kind;
    public final Function0 previewCampaign;
    public final SortOption pageTitle;
    public final MutableState pageSubtitle;

    public SetValueAction(Function0 function0, SortOption sortOption, MutableState mutableState, int kind) {
        this.kind = kind;
        this.previewCampaign = function0;
        this.pageTitle = sortOption;
        this.pageSubtitle = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback runs first, so during it the state still holds the previous option.
                // If the callback throws, the new option is never stored.
                this.previewCampaign.invoke();
                this.pageSubtitle.setValue(this.pageTitle);
                return Unit.INSTANCE;
            default:
                this.previewCampaign.invoke();
                this.pageSubtitle.setValue(this.pageTitle);
                return Unit.INSTANCE;
        }
    }
}
