/*
 * Renders one of two composables, depending on which constructor built the object. The
 * eight-argument constructor takes kind from its last argument. The seven-argument one fixes kind
 * at 2, which selects the default branch and calls ComposeHelpers.ListNameSheet. The items,
 * content and extra fields hold different types in each case. The casts in invoke therefore only
 * succeed when kind matches the constructor: an eight-argument instance with a kind other than 0
 * or 1 would fail on casting its List to Coordinator.
 */
package app.variant.ui;

import app.ui2.Coordinator;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import helpers.ComposeHelpers;

import java.util.List;

import product.ProductSectionState;

import qr.a_2;
import qr.e_2;
import qr.f;

import app.ui.util.ProductSectionKt;

public final class ProductSectionRenderer implements e_2 {

    public final Object items;
    public final String title;
    public final Object extra;
    public final int index;
    public final cr.e_2 content;
    public final int flags;
    public final boolean flag;

    public final int kind;

    /**
     * Parameters map as follows: i becomes index, i2 becomes flags and i3 becomes kind. kind
     * should be 0 or 1 for the casts below to hold.
     */
    public ProductSectionRenderer(List list, int i, e_2 productDetailDataCallback, String str, ProductSectionState productSectionState, boolean z, int i2, int i3) {
        this.kind = i3;
        this.items = list;
        this.index = i;
        this.content = productDetailDataCallback;
        this.title = str;
        this.extra = productSectionState;
        this.flag = z;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kinds 0 and 1 render a product section, kind 2 renders the list name sheet
        int i = 1;
        switch (kind) {
            case 0:
                List products = (List) this.items;
                e_2 handlerLambda = (e_2) this.content;
                ProductSectionState sectionState = (ProductSectionState) this.extra;

                s_2 composer = (s_2) obj;

                ((Integer) obj2).intValue();

                // Branches 0 and 1 are identical: flags has bit 0 forced on before a0_2.G, and
                // index is passed through unchanged.
                int changed = a0_2.G(flags | 1);

                ProductSectionKt.ProductSection(
                        products,
                        this.index,
                        handlerLambda,
                        this.title,
                        sectionState,
                        this.flag,
                        composer,
                        changed);
                break;
            case 1:
                List items = (List) this.items;
                e_2 handlerLambda1 = (e_2) this.content;
                ProductSectionState sectionState1 = (ProductSectionState) this.extra;

                s_2 composer1 = (s_2) obj;

                ((Integer) obj2).intValue();

                int changed1 = a0_2.G(this.flags | i);

                ProductSectionKt.ProductSection(
                        items,
                        this.index,
                        handlerLambda1,
                        this.title,
                        sectionState1,
                        this.flag,
                        composer1,
                        changed1);
                break;
            // Any kind other than 0 or 1 lands here, which is only consistent when built by the
            // seven-argument constructor.
            default:
                Coordinator layoutResId = (Coordinator) this.items;
                f dropdownItems = (f) this.content;
                a_2 content = (a_2) this.extra;

                s_2 composer2 = (s_2) obj;

                ((Integer) obj2).getClass();

                // The roles are swapped here: index is the value that goes through a0_2.G with bit
                // 0 set, while flags is passed raw as the last argument.
                int changedFlags = index | 1;
                int changed2 = a0_2.G(changedFlags);

                ComposeHelpers.ListNameSheet(
                        this.flag,
                        this.title,
                        layoutResId,
                        dropdownItems,
                        content,
                        composer2,
                        changed2,
                        flags);
                break;
        }
        return c0_2.a;
    }

    /**
     * Here i is stored as index and i2 as flags, the reverse of what the product-section branches
     * do with those fields.
     */
    public ProductSectionRenderer(boolean z, String str, Coordinator coordinator, f sheetContent, a_2 onDismiss, int i, int i2) {
        this.kind = 2;
        this.flag = z;
        this.title = str;
        this.items = coordinator;
        this.content = sheetContent;
        this.extra = onDismiss;
        this.index = i;
        this.flags = i2;
    }
}
