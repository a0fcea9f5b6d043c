/*
 * Builds a two-argument callback that re-invokes one product section with the captured product.
 * Kind 0 renders PriceSection, kind 1 renders FavoriteCount, and any other kind renders
 * LowStockWarning. Each one gets a0_2.G of the stored flags with the lowest bit set. The second
 * argument must be a non-null Integer, and its value is ignored.
 */
package app.product3;

import com.selvovo.android.core.client.models.ProductDetail;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

/** Recomposition callback for one of the product detail sections, chosen by {@code kind}. */
public final class ProductSectionLambda implements qr.e_2 {
  public final int kind;

  public final ProductDetail product;
  public final int flags;

  /**
   * Argument order is product, flags, kind; swapping the two ints would select a different
   * section.
   */
  public ProductSectionLambda(ProductDetail product, int flags, int kind) {

    this.kind = kind;
    this.product = product;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    s_2 composer = (s_2) rawComposer;
    ((Integer) rawChanged).intValue();
    switch (kind) {
      case 0:
        // For example, flags 0 is passed to a0_2.G as 1.
        int updateChangedFlags = a0_2.G(flags | 1);
        ProductDetailComposables.PriceSection(product, composer, updateChangedFlags);
        break;
      case 1:
        int updateChangedFlags2 = a0_2.G(flags | 1);
        ProductDetailComposables.FavoriteCount(product, composer, updateChangedFlags2);
        break;
      default:
        int updateChangedFlags3 = a0_2.G(flags | 1);
        ProductDetailComposables.LowStockWarning(product, composer, updateChangedFlags3);
        break;
    }
    return c0_2.a;
  }
}
