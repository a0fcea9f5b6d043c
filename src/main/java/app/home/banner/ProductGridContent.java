/*
 * Composable content lambda that draws a page indicator. AppUtils.PageIndicator receives the
 * stored item and page counts, the two flags and the Composer, then the stored $length with bit 0
 * set and passed through a0_2.G, and finally $defaults unchanged.
 */
package app.home.banner;

import androidx.compose.runtime.Composer;

import app.common.AppUtils;

import app.cloud.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductGridContent implements Function2 {
    public final boolean $isActive;
    public final boolean $isLast;
    public final int $itemCount;
    public final int $length;
    public final int $pageCount;
    public final int $defaults;

    public ProductGridContent(int i, int i2, boolean z, boolean z2, int i3, int i4) {
        this.$itemCount = i;
        this.$pageCount = i2;
        this.$isActive = z;
        this.$isLast = z2;
        this.$length = i3;
        this.$defaults = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 turns a $length of 4 into 5 and leaves 5 as it is.
        AppUtils.PageIndicator(this.$itemCount, this.$pageCount, this.$isActive, this.$isLast, composer, a0_2.G(this.$length | 1), this.$defaults);
        return Unit.INSTANCE;
    }
}
