package unnamed;

import androidx.annotation.Keep;

import app.quadedex.a_2;

import app.shop.widgets.ShopUiUtils;

@Keep
public enum ReturnRequestStatus {
    IN_PROGRESS,
    RECEIVED,
    IN_TRANSIT,
    APPROVED,
    DENIED,
    PARTIAL_APPROVED;


    /**
     * Built once from values(), so entry order follows declaration order.
     */
    private static final a_2 $ENTRIES =
            ShopUiUtils.createEnumEntries(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }


}
