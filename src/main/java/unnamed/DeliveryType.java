package unnamed;

import androidx.annotation.Keep;

import app.quadedex.a_2;

import app.shop.widgets.ShopUiUtils;

@Keep
public enum DeliveryType {

    STORE,
    ONLINE;


    /**
     * Built once from values(), which lists constants in declaration order.
     */
    private static final a_2 $ENTRIES = ShopUiUtils.createEnumEntries(values());
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
