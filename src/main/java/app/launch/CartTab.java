/*
 * Declares the cart bottom-bar item as a shared instance with the CART key plus its icon and label
 * resources.
 */
package app.launch;

import com.selvovo.android.R;

public final class CartTab extends BottomBarItem {
    public static final CartTab cart = new CartTab("CART", R.drawable.cart_icon, R.string.cart_bottomBar_label);

    public CartTab(String name, int iconRes, int labelRes) {
        super(name, iconRes, labelRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on type, so any two CartTab objects match, which the fixed hash
        // value below honours.
        return !(other instanceof CartTab) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1015069131;
    }

    @Override
    public final String toString() {
        return "Cart";
    }
}
