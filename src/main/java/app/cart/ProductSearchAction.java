/*
 * Bundles the arguments of one of two click actions so they can run later as a no-argument Kotlin
 * function. The five-argument constructor stores a product, text and navigator for
 * ReceiveUtils.openProduct. The four-argument constructor stores two callbacks and a state holder
 * for a fallback chain. invoke picks the behaviour from id and returns Unit in every case.
 */
package app.cart;

import com.selvovo.android.core.client.models.SearchProduct;

import app.ui.product.ReceiveUtils;

import app.cloud.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q8.z_2;

public final class ProductSearchAction implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int id;
    /**
     * The three Object fields hold different types depending on the constructor, and invoke casts
     * them back by id, so id and field contents must be set together.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;

    public ProductSearchAction(SearchProduct searchProduct, String text, z_2 navigator, boolean enabled, int id) {
        this.id = id;
        this.first = searchProduct;
        this.second = text;
        this.third = navigator;
        this.enabled = enabled;
    }

    public ProductSearchAction(Function0 function0, Function0 function02, boolean enabled, e1_2 mutableState) {
        this.id = 2;
        this.first = function0;
        this.second = function02;
        this.enabled = enabled;
        this.third = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ReceiveUtils.openProduct((SearchProduct) this.first, (String) this.second, (z_2) this.third, this.enabled);
                return Unit.INSTANCE;
            case 1:
                ReceiveUtils.openProduct((SearchProduct) this.first, (String) this.second, (z_2) this.third, this.enabled);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                e1_2 mutableState = (e1_2) this.third;
                // The first callback wins when present. The second runs only when the first is
                // null, the second is non-null and enabled is true; for example, first null,
                // second set and enabled false does nothing.
                if (function0 != null) {
                    function0.invoke();
                } else if (function02 != null) {
                    if (!this.enabled) {
                        function02 = null;
                    }
                    if (function02 != null) {
                        // The state is set to TRUE before the second callback runs, so the
                        // callback already sees it set.
                        mutableState.setValue(Boolean.TRUE);
                        function02.invoke();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
