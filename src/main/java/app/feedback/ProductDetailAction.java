/*
 * Adapts two product composables to a Composer-and-Integer callback. Kind 0 renders
 * ProductInfoComposables.ProductInfoHeader, and any other kind renders
 * ProductDetailComposables.ReviewButton. Both get the same arguments: the flags, the product id,
 * the ProductDetail, the Composer, the VariantViewModel and the host.
 */
package app.feedback;

import com.selvovo.android.core.client.models.ProductDetail;

import cr.Unit;

import app.cloud.Composer;
import app.cloud.RecomposeScopeImplKt;

import product.ProductInfoComposables;

import app.product3.ProductDetailComposables;

import variant.vm.VariantViewModel;

import q8.z_2;

import qr.Function2;

public final class ProductDetailAction implements Function2 {
    public final int kind;
    public final ProductDetail productDetail;
    public final long productId;
    public final VariantViewModel listener;
    public final z_2 host;
    public final int flags;

    /**
     * This overload takes the VariantViewModel before the z_2, which sets kind 0 (the header).
     */
    public ProductDetailAction(ProductDetail productDetail, long j, VariantViewModel variantViewModel, z_2 navigator, int i) {
        this.kind = 0;
        this.productDetail = productDetail;
        this.productId = j;
        this.listener = variantViewModel;
        this.host = navigator;
        this.flags = i;
    }

    /**
     * This overload swaps the last two reference parameters, and that alone selects kind 1 (the
     * review button).
     */
    public ProductDetailAction(ProductDetail productDetail, long j, z_2 navigator, VariantViewModel variantViewModel, int i) {
        this.kind = 1;
        this.productDetail = productDetail;
        this.productId = j;
        this.host = navigator;
        this.listener = variantViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set before updateChangedFlags; for example, flags 4 become 5.
                ProductInfoComposables.ProductInfoHeader(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.productId, this.productDetail, composer, this.listener, this.host);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductDetailComposables.ReviewButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.productId, this.productDetail, composer2, this.listener, this.host);
                return Unit.INSTANCE;
        }
    }
}
