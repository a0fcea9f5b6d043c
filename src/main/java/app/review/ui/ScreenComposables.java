/*
 * Packs twelve small content bodies into one class and picks one by kind each time invoke runs.
 * Kinds 0 to 4 call a helper with a0_2.G(1) and the composer, unboxing the second argument only so
 * that null or a non-Integer fails; kinds 5 to 10 and the default treat that argument as flags,
 * emit content only when c.T accepts them, and call c.W otherwise. Every branch returns c0_2.a.
 */
package app.review.ui;

import app.dispatch.q0_2;

import app.shop.widgets.ShopUiUtils;

import app.util2.ComposeHelpers;

import app.ui2.p8_2;
import app.ui2.q3_2;

import com.selvovo.android.R;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import db.AppUiHelpers;

import fg.ReceiveUtils;

import qr.e_2;

import yl.ColorPalette;
import yl.ColorSet;
import yl.FontFamilyType;
import yl.IconColors;
import yl.SecondaryTextStyle;
import yl.TextColors;

public final class ScreenComposables implements e_2 {
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    public final int kind;

    public ScreenComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        switch (kind) {
            case 0: {
                s_2 c = (s_2) composer;
                ((Integer) unused).getClass();
                // These five helpers take the flag value first and the composer second, the
                // reverse of productRatingHeader and ratingsSummary.
                int i = a0_2.G(1);
                ReviewComposables.emptyReviewsState(i, c);

                break;
            }
            case 1: {
                s_2 c = (s_2) composer;
                ((Integer) unused).getClass();
                int i = a0_2.G(1);
                ComposeHelpers.MembershipHeader(i, c);

                break;
            }
            case 2: {
                s_2 c = (s_2) composer;
                ((Integer) unused).getClass();
                int i = a0_2.G(1);
                ShopUiUtils.orderProcessTitle(i, c);

                break;
            }
            case 3: {
                s_2 c = (s_2) composer;
                ((Integer) unused).getClass();
                int i = a0_2.G(1);
                AppUiHelpers.PaymentSection(i, c);

                break;
            }
            case 4: {
                s_2 c = (s_2) composer;
                ((Integer) unused).getClass();
                int i = a0_2.G(1);
                ReceiveUtils.receiveContent(i, c);

                break;
            }
            case 5: {
                s_2 c = (s_2) composer;
                int i = (Integer) unused;
                // Worked case: i = 6 gives i & 3 == 2, so the second argument is false; i = 7
                // gives 3, so it is true.
                if (c.T((i & 1), (i & 3) != 2)) {
                    // Passes plus_icon, loaded through dr.a0_2.b0, to q3_2.a with an empty string
                    // and the palette background colour.
                    q3_2.a(dr.a0_2.b0(R.drawable.plus_icon, 0, c), "",
                            null, ColorPalette.background, c, 3120, 4);
                } else
                    c.W();
                break;
            }
            case 6: {
                s_2 c = (s_2) composer;
                int i = (Integer) unused;
                if (c.T((i & 1), (i & 3) != 2)) {
                    // Same shape as case 5, only with minus_icon.
                    q3_2.a(dr.a0_2.b0(R.drawable.minus_icon, 0, c), "",
                            null, ColorPalette.background, c, 3120, 4);
                } else
                    c.W();
                break;
            }
            case 7: {
                s_2 c = (s_2) composer;
                int i = (Integer) unused;
                if (c.T((i & 1), (i & 3) != 2)) {
                    // Resolves location_dialog_title and passes it to p8_2.b with every other
                    // optional slot null, zero or false.
                    p8_2.b(ComposeHelpers.stringResource(R.string.location_dialog_title, c),
                            null, 0L, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, c, 0, 0, 131070);
                } else
                    c.W();
                break;
            }
            case 8: {
                s_2 c = (s_2) composer;
                int i = (Integer) unused;
                if (c.T((i & 1), (i & 3) != 2)) {
                    // Identical to case 7 apart from the location_dialog_description string.
                    p8_2.b(ComposeHelpers.stringResource(R.string.location_dialog_description, c),
                            null, 0L, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, c, 0, 0, 131070);
                } else
                    c.W();
                break;
            }
            case 9: {
                s_2 c = (s_2) composer;
                int i = (Integer) unused;
                if (c.T((i & 1), (i & 3) != 2)) {
                    // Unlike cases 7 and 8, a style is built: the secondary text style goes
                    // through q0_2.a with the regular font family and ColorSet.standard, then
                    // again with TextColors.title; the last mask is 65534 instead of 131070.
                    p8_2.b(ComposeHelpers.stringResource(R.string.stores_topBar_title, c),
                            null, 0L, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, null,
                            q0_2.a(q0_2.a(SecondaryTextStyle.textStyle(), 0L,
                                    FontFamilyType.regular.family, null, ColorSet.standard, 0L, 0L, null, 16777181),
                                    TextColors.title, 0L, null, null, 0L, 0L, null, 16777214),
                            c, 0, 0, 65534);
                } else
                    c.W();
                break;
            }
            case 10: {
                s_2 c = (s_2) composer;
                int i = (Integer) unused;
                if (c.T((i & 1), (i & 3) != 2)) {
                    // Uses q3_2.b rather than q3_2.a, with the back-arrow icon, the literal "Back
                    // Arrow" text and IconColors.tint.
                    q3_2.b(AppUiHelpers.getArrowBackIcon(), "Back Arrow",
                            null, IconColors.tint, c, 48, 4);
                } else
                    c.W();
                break;
            }
            default: {
                s_2 c = (s_2) composer;
                int i = (Integer) unused;
                if (c.T((i & 1), (i & 3) != 2)) {
                    // Reached for kind 11 and any value outside 0 to 10; passes list_icon tinted
                    // with IconColors.tint.
                    q3_2.a(dr.a0_2.b0(R.drawable.list_icon, 0, c), "",
                            null, IconColors.tint, c, 48, 4);
                } else
                    c.W();

                break;
            }
        }
        return c0_2.a;
    }

    /**
     * The first parameter is ignored, so this builds the same object as the one-argument
     * constructor given the same kind.
     */
    public ScreenComposables(int ignored, int kind) {
        this.kind = kind;
    }
}
