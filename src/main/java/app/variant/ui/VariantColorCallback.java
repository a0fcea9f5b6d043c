/*
 * Reports a variant colour choice. When invoked, it calls the stored Function2 with the variant's
 * colour and the captured selected flag.
 */
package app.variant.ui;

import com.selvovo.android.core.client.models.Variant;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VariantColorCallback implements Function0 {
    public final Function2 onSelected;
    public final Variant variant;
    public final boolean selected;

    public VariantColorCallback(
            Function2 function2,
            Variant updateCartCallback,
            boolean z) {
        this.onSelected = function2;
        // The parameter named updateCartCallback is the Variant whose colour is read later.
        this.variant = updateCartCallback;
        this.selected = z;
    }

    @Override
    public final Object invoke() {
        // variant must be non-null, or this line throws NullPointerException.
        String str = this.variant.getColor();
        Boolean p1 = this.selected;

        this.onSelected.invoke(str, p1);

        return Unit.INSTANCE;
    }
}
