/*
 * Calls one of two ReviewComposables methods with the stored reviews and detail: kind 0 calls
 * ratingsSummary, and any other kind, negative ones included, calls productRatingHeader. Both
 * branches pass a0_2.G(index | 1) as the final argument and require the second invoke argument to
 * be a non-null Integer, whose value is otherwise ignored.
 */
package app.review.ui;

import com.selvovo.android.core.client.models.ProductDetail;
import com.selvovo.android.core.client.models.ProductReviews;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import qr.e_2;

public final class ProductReviewsContent implements e_2 {
    public final int kind;
    public final ProductReviews reviews;
    public final ProductDetail detail;
    public final int index;

    /**
     * Parameter order differs from field order: kind comes last here.
     */
    public ProductReviewsContent(ProductReviews reviews, ProductDetail detail, int index, int kind) {
        this.kind = kind;
        this.reviews = reviews;
        this.detail = detail;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        switch (kind) {
            default: {
                s_2 c = (s_2) composer;
                ((Integer) unused).intValue();
                int i = a0_2.G(index | 1);
                ReviewComposables.productRatingHeader(reviews, detail, c, i);
                break;
            }
            case 0: {
                s_2 c = (s_2) composer;
                ((Integer) unused).intValue();
                int i = a0_2.G(index | 1);
                ReviewComposables.ratingsSummary(reviews, detail, c, i);
                break;
            }
        }
        return c0_2.a;
    }

}
