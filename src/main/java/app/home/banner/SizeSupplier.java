/*
 * Supplies an item or page count for a banner list as an Integer: classId 0 gives the repeated
 * page count, and any other value gives the plain list size.
 */
package app.home.banner;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SizeSupplier implements Function0 {
    public final int classId;
    public final ArrayList $bannerItems;

    public SizeSupplier(int i, ArrayList arrayList) {
        this.classId = i;
        this.$bannerItems = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // a single item gives one page, more items are repeated 1000 times
                if (this.$bannerItems.size() != 1) {
                    // For example, 3 items give 3000. An empty list also takes this branch and
                    // yields 0.
                    return Integer.valueOf(this.$bannerItems.size() * 1000);
                }
                return 1;
            default:
                return Integer.valueOf(this.$bannerItems.size());
        }
    }
}
