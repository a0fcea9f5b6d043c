/*
 * Computes an offset value for a pager. It returns Dimens.edgeOffset when the pager state meets an
 * end check made with j() and l(), and otherwise the a field of the m4.f held in the shared offset
 * state. The offset state is read through getValue on each call, so results follow its current
 * value.
 */
package app.home;

import app.cloud.x2_2;
import p1.x_2;
import qr.a_2;
import theme.Dimens;

public final class PagerOffsetAction implements a_2 {

    public final x2_2 $offsetSharedInteractionSource$delegate;

    public final x_2 $pagerState;
    public final int item;

    /**
     * The p1.d_2 argument is stored in the x_2 field, and item, fixed here, chooses which end
     * check invoke applies.
     */
    public PagerOffsetAction(p1.d_2 pagerState, x2_2 offsetState, int item) {
        this.item = item;
        this.$pagerState = pagerState;
        this.$offsetSharedInteractionSource$delegate = offsetState;
    }

    // Even cases check the first page, odd cases the last page.
    @Override
    public final Object invoke() {
        // Values above 6 and negative values land in default and so use the l() - 1 check. For
        // example, when l() returns 5 that check yields edgeOffset only when j() is 4.
        switch (this.item) {
            case 0:
                return new m4.f(this.$pagerState.j() == 0 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
            case 1:
                return new m4.f(this.$pagerState.j() == this.$pagerState.l() - 1 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
            case 2:
                return new m4.f(this.$pagerState.j() == 0 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
            case 3:
                return new m4.f(this.$pagerState.j() == this.$pagerState.l() - 1 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
            case 4:
                return new m4.f(this.$pagerState.j() == 0 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
            case 5:
                return new m4.f(this.$pagerState.j() == this.$pagerState.l() - 1 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
            case 6:
                return new m4.f(this.$pagerState.j() == 0 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
            default:
                return new m4.f(this.$pagerState.j() == this.$pagerState.l() - 1 ? Dimens.edgeOffset : ((m4.f) this.$offsetSharedInteractionSource$delegate.getValue()).a);
        }
    }
}
