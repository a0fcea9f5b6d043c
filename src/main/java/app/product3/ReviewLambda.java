/*
 * Builds a two-argument callback that redraws one review. Kind 0 calls
 * ProductDetailComposables.ReviewItem, and any other kind calls ReviewComposables.reviewItem. Both
 * get a0_2.G of the stored flags with the lowest bit set.
 */
package app.product3;

import com.selvovo.android.core.client.models.Review;

import app.review.ui.ReviewComposables;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

/** Recomposition callback for a single review item, chosen by {@code kind}. */
public final class ReviewLambda implements qr.e_2 {
  public final int kind;

  public final Review review;
  public final int flags;

  /**
   * `token` becomes flags and `event` becomes kind.
   */
  public ReviewLambda(Review review, int token, int event) {

    this.kind = event;
    this.review = review;
    this.flags = token;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    s_2 composer = (s_2) rawComposer;
    ((Integer) rawChanged).intValue();
    switch (kind) {
      case 0:
        int updateChangedFlags = a0_2.G(flags | 1);
        ProductDetailComposables.ReviewItem(review, composer, updateChangedFlags);
        break;
      default:
        int updateChangedFlags2 = a0_2.G(flags | 1);
        ReviewComposables.reviewItem(review, composer, updateChangedFlags2);
        break;
    }
    return c0_2.a;
  }
}
