/*
 * Builds a no-argument callback that does nothing when `disabled` is true. Otherwise it first
 * opens the route held in `message`. Then, only when no user is signed in and productId is 0, it
 * dispatches a NavigateToCreateReview event carrying the navigator, product, product_id and the
 * marker 0. It behaves like ProductAnalyticsAction, which has no disabled flag and passes 1
 * instead.
 */
package app.product3;

import com.selvovo.android.core.client.models.ProductDetail;

import app.defaults.UserSession;

import cr.c0_2;

import q8.z_2;

import variant.vm.VariantViewModel;

/** Navigates to a route and, for a signed-out user without a product id, dispatches a review request. */
public final class FavoriteAction implements qr.a_2 {
  public final boolean disabled;
  public final z_2 navigator;
  public final String message;
  public final long productId;
  public final VariantViewModel viewModel;
  public final ProductDetail product;
  public final String product_id;

  public FavoriteAction(
      boolean booleanValue,
      z_2 navigator,
      String routeSpec,
      long destination,
      VariantViewModel viewModel,
      ProductDetail state,
      String reviewData) {
    this.disabled = booleanValue;
    this.navigator = navigator;
    this.message = routeSpec;
    this.productId = destination;
    this.viewModel = viewModel;
    this.product = state;
    this.product_id = reviewData;
  }

  @Override
  public final Object invoke() {
    boolean booleanValue = this.disabled;
    if (!booleanValue) {
      z_2 navigator = this.navigator;
      z_2.e(navigator, this.message, null, 6);
      boolean isSignedIn = UserSession.isSignedIn();
      // Both conditions must hold: signed out with productId 5, or signed in with productId 0,
      // only navigates.
      if (!isSignedIn && this.productId == 0) {
        ProductDetail product = this.product;
        NavigateToCreateReview action =
            new NavigateToCreateReview(navigator, product, this.product_id, 0);
        this.viewModel.events.dispatch(action);
      }
    }
    return c0_2.a;
  }
}
