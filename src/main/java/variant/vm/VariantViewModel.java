/*
 * Holds observable state for choosing a product variant: one MutableLiveData per attribute, plus
 * selection, cart, wishlist, loading and error. For the seven attributes and for error, the public
 * field and its Data field point to the same object. selectedOptionName picks which attribute of a
 * Variant matches an option and uses no instance state.
 */
package variant.vm;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.MutableLiveData;

import com.selvovo.android.core.client.models.Variant;

import kotlin.collections.MapsKt;

import app.giftcard.errors.ErrorHandler;

import variants.VariantOption;

public final class VariantViewModel extends ErrorHandler {

    public final MutableLiveData color;
    public final MutableLiveData colorData;
    public final MutableLiveData size;
    public final MutableLiveData sizeData;
    public final MutableLiveData assortment;
    public final MutableLiveData assortmentData;
    public final MutableLiveData volume;
    public final MutableLiveData volumeData;
    public final MutableLiveData price;
    public final MutableLiveData priceData;
    public final MutableLiveData stock;
    public final MutableLiveData stockData;
    public final MutableLiveData image;
    public final MutableLiveData imageData;
    public final MutableLiveData selection;
    public final MutableLiveData cart;
    public final MutableLiveData wishlist;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final MutableLiveData errorData;

    public VariantViewModel() {
        this.colorData = new MutableLiveData();
        // Both names share one object, so a value set through either is seen by observers of the
        // other.
        this.color = colorData;
        this.sizeData = new MutableLiveData();
        this.size = sizeData;
        this.assortmentData = new MutableLiveData();
        this.assortment = assortmentData;
        this.volumeData = new MutableLiveData();
        this.volume = volumeData;
        this.priceData = new MutableLiveData();
        this.price = priceData;
        this.stockData = new MutableLiveData();
        this.stock = stockData;
        this.imageData = new MutableLiveData();
        this.image = imageData;
        // Fields created with the no-argument constructor start with no value, so observers are
        // not called until the first set.
        this.selection = new MutableLiveData();
        this.cart = new MutableLiveData();
        this.wishlist = new MutableLiveData();
        this.loading = new MutableLiveData();
        // Error starts as an empty map instead of no value, so observers receive an initial, empty
        // error state.
        this.errorData = new MutableLiveData(MapsKt.emptyMap());
        this.error = errorData;
    }

    /**
     * Maps by ordinal, not by name: 0 is color, 1 assortment, 2 size and 3 volume. Reordering the
     * VariantOption constants changes this mapping, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static String selectedOptionName(Variant variant, VariantOption selectedOption) {
        int i = selectedOption.ordinal();
        if (i == 0) {
            return variant.getColor();
        }
        if (i == 1) {
            return variant.getAssortment();
        }
        if (i == 2) {
            return variant.getSize();
        }
        if (i == 3) {
            return variant.getVolume();
        }
        throw new NoWhenBranchMatchedException();
    }
}
