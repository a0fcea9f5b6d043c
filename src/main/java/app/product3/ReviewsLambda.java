/*
 * Builds a two-argument callback that re-invokes CommentsSection with the captured product,
 * product id, reviews, navigator and view model, plus a0_2.G of the stored flags with the lowest
 * bit set. The second argument must be a non-null Integer, and its value is unused.
 */
package app.product3;

import com.selvovo.android.core.client.models.ProductDetail;
import com.selvovo.android.core.client.models.ProductReviews;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import q8.z_2;

import variant.vm.VariantViewModel;

/** Recomposition callback for the product comments section. */
public final class ReviewsLambda implements qr.e_2 {
  public final ProductDetail product;
  public final long productId;
  public final ProductReviews reviews;
  public final z_2 navigator;
  public final VariantViewModel viewModel;
  public final int flags;

  /**
   * Parameter names do not match their roles: `productId` is the ProductDetail, `idx` is the
   * numeric product id, `generator` holds the reviews, `source` is the navigator, `destination` is
   * the view model and `piece` is flags.
   */
  public ReviewsLambda(
      ProductDetail productId,
      long idx,
      ProductReviews generator,
      z_2 source,
      VariantViewModel destination,
      int piece) {
    product = productId;
    this.productId = idx;
    reviews = generator;
    navigator = source;
    viewModel = destination;
    flags = piece;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    s_2 composer = (s_2) rawComposer;
    ((Integer) rawChanged).intValue();
    // Setting the lowest bit changes odd flags not at all; for example, 6 becomes 7.
    int updateChangedFlags = a0_2.G(flags | 1);
    ProductDetailComposables.CommentsSection(product, productId, reviews, navigator, viewModel, composer, updateChangedFlags);
    return c0_2.a;
  }
}
