package app.variant.ui;

import com.selvovo.android.core.client.models.Variant;

import cr.c0_2;

import qr.a_2;
import qr.e_2;

/**
 * On every invoke, reports the variant's color together with the captured selected flag.
 */
public final class VariantColorCallback implements a_2 {
    public final e_2 onSelected;
    public final Variant variant;
    public final boolean selected;

    public VariantColorCallback(
            e_2 function2,
            Variant updateCartCallback,
            boolean z) {
        this.onSelected = function2;
        this.variant = updateCartCallback;
        this.selected = z;
    }

    @Override
    public final Object invoke() {
        // A null variant throws here, before onSelected is called.
        String str = this.variant.getColor();
        Boolean p1 = this.selected;

        this.onSelected.invoke(str, p1);

        return c0_2.a;
    }
}
