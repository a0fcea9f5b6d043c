/*
 * Two-way content function: kind 0 draws ArrowRowKt.OtpDigit and any other kind draws
 * ReviewComposables.ratingBar, each from the stored text, size and flags.
 */
package app.ui.components;

import app.review.ui.ReviewComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewSortSettings implements Function2 {
    public final int kind;
    public final String text;
    public final float size;
    public final int flags;

    // Constructor for case 0 (OtpDigit)
    public ReviewSortSettings(int t, String text, float size, int v) {
        // The trailing v is ignored in both constructors; kind is fixed by which overload is
        // chosen, told apart by whether the int or the String comes first.
        kind = 0;
        this.flags = t;
        this.text = text;
        this.size = size;
    }

    // Constructor for case 1 (ratingBar)
    public ReviewSortSettings(String text, float stars, int t, int v) {
        kind = 1;               // case 1
        this.text = text;
        this.size = stars;
        this.flags = t;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                d2.s_2 c = (d2.s_2) o;
                // Both branches pass d2.a0_2.G(1) and ignore the second argument.
                ArrowRowKt.OtpDigit(this.size, this.flags, d2.a0_2.G(1), c, this.text);
                return Unit.INSTANCE;

            default:
                d2.s_2 comp = (d2.s_2) o;
                ReviewComposables.ratingBar(this.size, this.flags, d2.a0_2.G(1), comp, this.text);
                return Unit.INSTANCE;
        }
    }
}
