/*
 * Immutable value that holds a button's title number, style and click action, with value-based
 * equality and hashing.
 */
package app.product;

import app.ui.components.ButtonStyle;

import kotlin.jvm.functions.Function0;

public final class ProductCardButton {
    public final int title;
    public final ButtonStyle type;
    public final Function0 action;

    public ProductCardButton(int title, ButtonStyle type, Function0 action) {
        this.title = title;
        this.type = type;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductCardButton)) {
            return false;
        }
        ProductCardButton productCardButton = (ProductCardButton) other;
        // The style is compared by reference and the action with equals. A null action on this
        // instance makes equals throw.
        return this.title == productCardButton.title &&
               this.type == productCardButton.type &&
               this.action.equals(productCardButton.action);
    }

    public final int hashCode() {
        // Mixes the fields in title, style, action order. For example, title 2 gives 62, then the
        // result is (62 + style hash) times 31 plus the action hash.
        int intValue = Integer.hashCode(this.title) * 31;
        return this.action.hashCode() + ((this.type.hashCode() + intValue) * 31);
    }

    public final String toString() {
        return "ProductCardButton(title=" + this.title + ", type=" + this.type + ", action=" + this.action + ")";
    }
}
