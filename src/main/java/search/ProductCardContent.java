/*
 * Composable content lambda that renders search results. It forwards its stored z_2 value, six
 * strings and two flags to SearchScreen.SearchResultsContent, together with the Composer it
 * receives and a last argument built from a0_2.G(1).
 */
package search;

import androidx.compose.runtime.Composer;

import app.cloud.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class ProductCardContent implements Function2 {
    public final String $brand;
    public final String $singleProductContext;
    public final String $view;
    public final String $newTransaction;
    public final String $text;
    public final String $productId;
    public final boolean $removeFromWishlist;
    public final z_2 $modifier;
    public final boolean $isProductInCart;

    /**
     * Each argument keeps the same position when invoke passes it on to SearchResultsContent: str
     * goes second after the z_2 value, and z goes second to last.
     */
    public ProductCardContent(z_2 navigator, String str, String str2, String str3, String str4, String str5, String str6, boolean z, boolean z2, int i) {
        this.$modifier = navigator;
        this.$productId = str;
        this.$singleProductContext = str2;
        this.$view = str3;
        this.$brand = str4;
        this.$newTransaction = str5;
        this.$text = str6;
        this.$isProductInCart = z;
        this.$removeFromWishlist = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SearchScreen.SearchResultsContent(this.$modifier, this.$productId, this.$singleProductContext, this.$view, this.$brand, this.$newTransaction, this.$text, this.$isProductInCart, this.$removeFromWishlist, composer, a0_2.G(1));
        return Unit.INSTANCE;
    }
}
