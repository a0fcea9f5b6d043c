/*
 * Builds a no-argument callback that always opens the route held in `message`. Then, only when no
 * user is signed in and productId is 0, it dispatches a NavigateToCreateReview event carrying the
 * navigator, product, product_id and the marker 1. It matches FavoriteAction apart from that
 * marker and the missing disabled check.
 */
package app.product3;

import com.selvovo.android.core.client.models.ProductDetail;

import app.defaults.UserSession;

import cr.c0_2;

import q8.z_2;

import variant.vm.VariantViewModel;

/** Navigates to a route and, for a signed-out user without a product id, dispatches a review request. */
public final class ProductAnalyticsAction implements qr.a_2 {
  public final z_2 navigator;
  public final String message;
  public final long productId;
  public final VariantViewModel viewModel;
  public final ProductDetail product;
  public final String product_id;

  /**
   * Parameter names do not match the fields: `productId` is the route, `message` is the view model
   * and `source` is product_id.
   */
  public ProductAnalyticsAction(
      z_2 state,
      String productId,
      long productId2,
      VariantViewModel message,
      ProductDetail productData,
      String source) {
    navigator = state;
    this.message = productId;
    this.productId = productId2;
    viewModel = message;
    product = productData;
    product_id = source;
  }

  @Override
  public final Object invoke() {
    z_2 navigator = this.navigator;
    z_2.e(navigator, this.message, null, 6);
    boolean isSignedIn = UserSession.isSignedIn();
    // Navigation has already happened, so the event is dispatched in addition to it and never
    // instead of it.
    if (!isSignedIn && this.productId == 0) {
      ProductDetail product = this.product;
      NavigateToCreateReview action =
          new NavigateToCreateReview(navigator, product, this.product_id, 1);
      this.viewModel.events.dispatch(action);
    }
    return c0_2.a;
  }
}
