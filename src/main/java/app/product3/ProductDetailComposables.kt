/*
 * Builds the sections of a product detail screen from a ProductDetail and, for the review parts,
 * the signed-in user in UserSession and a review count. Every function takes the same path: it
 * calls e0 with its own key, folds per-parameter bits into the incoming Int, and lets T decide
 * from those bits whether the body runs; when T returns false it calls W instead. Each function
 * ends by giving the object returned by u a lambda built from its original arguments. Inside a
 * body, derived values such as promotion labels, navigation routes and click actions are read back
 * through Q and stored with n0. They are rebuilt only when their flag bits or checks call for it.
 * ReviewButton and CommentsSection repeat the same review eligibility rule and route logic.
 */
package app.product3

import app.dispatch.q0_2
import actions.IndexedAction
import android.net.Uri
import app.ui2.b3_2
import app.ui2.p8_2
import app.ui2.q3_2
import banners.AlertLabels
import catalog.FeatureListContent
import com.selvovo.android.R
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductReviews
import com.selvovo.android.core.client.models.Review
import com.selvovo.android.core.client.models.StockStatus
import com.selvovo.android.core.client.models.User
import components.AppWidgets
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import components.InfoBoxStyle
import components.InfoTone
import cr.c0_2
import app.cloud.a0_2
import app.cloud.m_2
import app.cloud.s_2
import l1.e1_2
import l1.g0_2
import l1.q_2
import lists.ReviewListContent
import q8.z_2
import rating.RatingViews
import reviews.ReviewButtonLambda
import app.settings2.UiLambdaDispatcher
import app.defaults.UserSession
import sizes.RatingSize
import theme.BorderColors
import theme.CaptionFont
import theme.ColorPalette
import theme.Corners
import theme.Dimens
import theme.IconColors
import theme.PrimaryTextStyle
import theme.ProductDetailLambdaStyle
import theme.PromotionLabelFont
import theme.PromotionPriceFont
import theme.SecondaryTextStyle
import theme.TextColors
import theme.TextSpacing
import inapp.v_2
import uihelpers.AppUiHelpers
import app.ui.helpers3.UiUtils
import app.util3.AppUtilsKt
import variant.vm.VariantViewModel

/**
 * Built once when the file loads: a UiLambdaDispatcher(3) is passed to l2.c_2 together with a
 * fixed key and false.
 */
val cachedLambda = l2.c_2(-269137744, UiLambdaDispatcher(3), false)

/**
 * Shows the promotion label and promotion price in a rounded, bordered box. This happens only when
 * stock status is not NONE, the normal and promotion prices differ, and both labels are non-null;
 * otherwise the function emits nothing.
 */
fun PriceSection(
    product: ProductDetail,
    ctx: s_2,
    n_globals: Int
) {
	ctx.e0(-59256770)
	
	// Bits 2 and 4 of n_globals belong to product. When both are clear, h(product) fills them in:
	// 4 when it returns true, 2 when it returns false. For example, n_globals 0 with h true gives
	// n_locals 4.
	val n_locals = if ((n_globals and 6) == 0) {
        n_globals or if (ctx.h(product)) 4 else 2
    } else {
        n_globals
    }
	
	// T receives bit 0 and whether the low two bits differ from 2. With n_locals 2 (h false,
	// nothing else set) the second argument is false; with 4 it is true.
	if (ctx.T((n_locals and 1), (n_locals and 3) != 2)) {
        val priceData = product.product.prices
        // LOW stock also counts as in stock here, so a low-stock product can show both this box
        // and LowStockWarning.
        val isInStock = product.product.stockStatus != StockStatus.NONE
        val pricesChanged = ctx.f(priceData)
        val nextValue = ctx.Q()
        // The label pair is rebuilt and handed to n0 when f(priceData) returns true or Q returns
        // m_2.a. Otherwise the value from Q is reused, so the labels follow priceData only through
        // that check.
        val cachedPair = if (pricesChanged || nextValue === m_2.a) {
            // Equal prices give a pair of nulls, which hides the box later. Any difference in
            // either direction gives the promotionLabel and promotionPriceLabel pair.
            val labels = if (priceData.normalPrice != priceData.promotionPrice) {
                cr.l_2(priceData.promotionLabel, priceData.promotionPriceLabel)
            } else {
                cr.l_2(null, null)
            }
            ctx.n0(labels)
            labels
        } else {
            nextValue
        } as cr.l_2
        val discountLabel = cachedPair.a as String?
        val discountValue = cachedPair.b as String?

        if (isInStock && discountLabel != null && discountValue != null) {
            // The two outcomes call c0 with different keys. The else branch only pairs its call
            // with q(false).
            ctx.c0(-86330099)
            val topSpacing = Dimens.spacingXl
            val modifierBase = q2.m_2.a
            // The base modifier gets a spacingXl top offset and then c_2.a appended through k; the
            // background and border calls below build on this result.
            val clickModifier = androidx.compose.foundation.layout.b_2.m(modifierBase, 0.0f, topSpacing, 0.0f, 0.0f, 13)
                .k(androidx.compose.foundation.layout.c_2.a)
            val backgroundColor = ColorPalette.promotionBackground
            val cornerRadius = Corners.medium
            // The same s1.e_2.a(Corners.medium) shape goes to both the a_2.a background call and
            // the rd.b_2.I border call, so their outlines match.
            val containerModifier = rd.b_2.I(
                androidx.compose.foundation.a_2.a(clickModifier, backgroundColor, s1.e_2.a(cornerRadius)),
                1,
                BorderColors.promotionBorder,
                s1.e_2.a(cornerRadius)
            )
            val boxMeasurePolicy = l1.m_2.e(q2.c_2.e, false)

            // Box node holding the promotion texts
            val boxKeyHash = ctx.T.hashCode()
            val boxLocalMap = ctx.l()
            val boxModifier = q2.a_2.c(ctx, containerModifier)
            val nodeFactory = p3.j_2.b
            // Every layout node in this file is set up in the same order. First g0 runs, then
            // k(nodeFactory) when S is true or q0 when it is false. Then a0_2.C is called with the
            // measure policy, the local map and, last, the modifier. The key hash goes through
            // updateCompositeKeyHash only when S is true or Q differs from it.
            ctx.g0()
            if (ctx.S) {
                ctx.k(nodeFactory)
            } else {
                ctx.q0()
            }
            val setMeasurePolicy = p3.j_2.f
            a0_2.C(ctx, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = p3.j_2.e
            a0_2.C(ctx, boxLocalMap, setLocalMap)
            val setKeyHash = p3.j_2.g
            if (ctx.S || ctx.Q() != boxKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(boxKeyHash, ctx, boxKeyHash, setKeyHash)
            }
            val setModifier = p3.j_2.d
            a0_2.C(ctx, boxModifier, setModifier)

            // Column node with the label and the price
            val childModifier = androidx.compose.foundation.layout.b_2.l(modifierBase, 0.0f, Dimens.spacingXs, 1)
            // The column puts spacingXxs between its children and aligns them with q2.c_2.k0.
            val rowMeasurePolicy = q_2.a(l1.i_2.g(Dimens.spacingXxs), q2.c_2.k0, ctx, 54)
            val rowKeyHash = ctx.T.hashCode()
            val rowLocalMap = ctx.l()
            val rowModifier = q2.a_2.c(ctx, childModifier)
            ctx.g0()
            if (ctx.S) {
                ctx.k(nodeFactory)
            } else {
                ctx.q0()
            }
            a0_2.C(ctx, rowMeasurePolicy, setMeasurePolicy)
            a0_2.C(ctx, rowLocalMap, setLocalMap)
            if (ctx.S || ctx.Q() != rowKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(rowKeyHash, ctx, rowKeyHash, setKeyHash)
            }
            a0_2.C(ctx, rowModifier, setModifier)
            // Label text uses PrimaryTextStyle; the inner q0_2.a call receives PromotionLabelFont
            // and the outer one receives TextColors.accent.
            p8_2.b(discountLabel, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                q0_2.a(q0_2.a(PrimaryTextStyle.style(), 0L, PromotionLabelFont.instance.value, null, null, 0L, 0L, null, 16777213), TextColors.accent, 0L, null,
                    null, 0L, 0L, null, 16777214), ctx, 0, 0, 65534)
            // Price text follows the label in the same column; it uses SecondaryTextStyle,
            // PromotionPriceFont and the body colour.
            p8_2.b(discountValue, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                q0_2.a(q0_2.a(SecondaryTextStyle.style(), 0L, PromotionPriceFont.instance.value, null, null, 0L, 0L, null, 16777213), TextColors.body, 0L, null,
                    null, 0L, 0L, null, 16777214), ctx, 0, 0, 65534)
            ae.i_2.t(ctx, true, true, false)
        } else {
            ctx.c0(-84985660)
            ctx.q(false)
        }

    } else {
        // On this path none of the labels or modifiers above are computed.
        ctx.W()
    }

	// u can return null. When it does not, its d field gets a ProductDetailLambda with the
	// product, the incoming n_globals rather than n_locals, and 0. FavoriteCount and
	// LowStockWarning pass 1 and 2 instead.
	val endResultGroupObj = ctx.u()
	
    if (endResultGroupObj != null) {
        endResultGroupObj.d = ProductDetailLambda(product, n_globals, 0)
    }
}

/**
 * Builds the review action row. The review count i chooses a see-all or be-first label, the count
 * and login state choose a destination route, and both go into a g0_2.a layout through
 * ReviewButtonContent. A ViewModelEffect for n_globals1 is also set up. reviewAvgString carries
 * the flag bits.
 */
fun ReviewButton(
    reviewAvgString: Int,
    i: Long,
    product: ProductDetail,
    n: s_2,
    n_globals1: VariantViewModel,
    n_globals2: z_2
) {
	n.e0(1273332253)
	
	// Each parameter owns a bit pair: product 2/4, i 16/32, n_globals2 128/256 and n_globals1
	// 1024/2048. A pair is filled only when both of its bits are clear in reviewAvgString. For
	// product and n_globals1, an extra bit (8 or 0x1000) makes the check use h instead of f.
	val n_locals = when {
        (reviewAvgString and 6) == 0 -> reviewAvgString or if (if ((reviewAvgString and 8) == 0) n.f(product) else n.h(product)) 4 else 2
        else -> reviewAvgString
    }.let {
        if ((reviewAvgString and 0x30) == 0) it or if (n.e(i)) 32 else 16 else it
    }.let {
        if ((reviewAvgString and 0x180) == 0) it or if (n.h(n_globals2)) 256 else 128 else it
    }.let {
        if ((reviewAvgString and 0xc00) == 0) it or if (if ((reviewAvgString and 0x1000) == 0) n.f(n_globals1) else n.h(n_globals1)) 2048 else 1024 else it
    }

	// 0x493 keeps bit 0 and the low bit of every pair. If all four checks return false on a zero
	// input, n_locals is 2+16+128+1024 = 1170, and T gets false. Any check returning true sets
	// that pair's high bit instead, and T gets true.
	if (n.T((n_locals and 1), (n_locals and 0x493) != 1170)) {
        val analyticNameRaw = UiUtils.findAttribute(product, "displayName")
        // When the displayName attribute is missing or its value is null, analyticName becomes the
        // text "null", because toString on a null reference returns that.
        val analyticName = analyticNameRaw?.value.toString()
        val userState = UserSession.currentUser
        val user = userState.value as User?
        val userReviewableProducts = user?.reviewableProducts
        // With no signed-in user, or a user without a reviewableProducts list, the product counts
        // as reviewable. Only a present list that lacks the id makes this false.
        val canReviewProduct = if (user != null && userReviewableProducts != null) {
            userReviewableProducts.contains(product.product.id)
        } else {
            true
        }
        // True only for a signed-in user with i exactly 0 and a product missing from that user's
        // reviewableProducts. In CommentsSection the same value disables the button and shows an
        // info box.
        val showReviewButton = (userState.value as User?) != null && i == 0L && !canReviewProduct
        // The effect is rebuilt when n_globals1's bits under 0x1c00 equal 2048, when bit 0x1000 is
        // set and h(n_globals1) returns true, or when g(canReviewProduct) returns true. The
        // bitwise or always evaluates g as well.
        val isCacheInvalid = ((n_locals and 0x1c00) == 2048 || ((n_locals and 0x1000) != 0 && n.h(n_globals1))) or n.g(canReviewProduct)
        val nextValue = n.Q()
        val n_composeEffect = if (isCacheInvalid || nextValue === m_2.a) {
            val n_composeUpdate = ViewModelEffect(n_globals1, canReviewProduct, null)
            n.n0(n_composeUpdate)
            n_composeUpdate
        } else {
            nextValue
        }
        // The ViewModelEffect built from n_globals1 and canReviewProduct is passed to a0_2.f along
        // with c0_2.a.
        a0_2.f(n, c0_2.a, n_composeEffect as qr.e_2)
        // The label id and the route are rebuilt only when i's pair reads 32 or Q returns m_2.a.
        // For example, i = 3 picks see_all_reviews and i = 0 picks be_first_reviewer.
        val isCacheInvalid2 = (n_locals and 0x70) == 32
        val nextValue2 = n.Q()
        val n_rememberVar2 = if (isCacheInvalid2 || nextValue2 === m_2.a) {
            val n_composeUpdate2 = if (i > 0L) R.string.see_all_reviews else R.string.be_first_reviewer
            n.n0(n_composeUpdate2)
            n_composeUpdate2
        } else {
            nextValue2
        }
        val n_locals_1 = (n_rememberVar2 as Number).toInt()
        val isCacheInvalid3 = (n_locals and 0x70) == 32
        val nextValue3 = n.Q()
        // Routes are chosen in order. A positive count goes to "REVIEWS/" plus the product id.
        // Otherwise, a signed-out session goes to OTP_INIT, with a navBackDestination built by
        // joinThree from PRODUCT_DETAIL/, the id and /false. Otherwise, v_2.f joins
        // CREATE_REVIEW/, the id, a slash and the encoded analyticName. For id 42 and three
        // reviews the route is "REVIEWS/42".
        val n_rememberVar3 = if (isCacheInvalid3 || nextValue3 === m_2.a) {
            val n_composeUpdate3 = if (i > 0L) {
                val id = product.product.id
                "REVIEWS/" + id
            } else if (!UserSession.isLoggedIn()) {
                AppUtilsKt.joinTwo("OTP_INIT?navBackDestination=", AppUtilsKt.joinThree("PRODUCT_DETAIL/", product.product.id, "/false"))
            } else {
                val nullText = "null"
                if (i == 0L) {
                    val id = product.product.id
                    val encoded = Uri.encode(analyticName, "UTF-8")
                    // The "null" fallback applies only if Uri.encode returns null, which it does
                    // for null input; analyticName is a non-null String here.
                    v_2.f("CREATE_REVIEW/", id, "/", encoded ?: nullText)
                } else {
                    val id = product.product.id
                    val encoded = Uri.encode(analyticName, "UTF-8")
                    v_2.f("CREATE_REVIEW/", id, "/", encoded ?: nullText)
                }
            }
            n.n0(n_composeUpdate3)
            n_composeUpdate3
        } else {
            nextValue3
        }
        val n_locals4Final = n_rememberVar3 as String
        // The row gets a spacingXl top offset; the l1.i_2.h(spacingL) arrangement and the
        // l1.f(spacingM, …) value go to g0_2.a.
        val modifierLambda = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.a, 0.0f, Dimens.spacingXl,
            0.0f, 0.0f, 13)
        val innerArrangement = l1.i_2.h(Dimens.spacingL)
        val rowSpacing = Dimens.spacingM
        // ReviewButtonContent is built on each pass from the product, i, the resolved label id,
        // the eligibility flag, n_globals2, the route, the view model and analyticName. l2.d_2.e
        // then wraps it under a fixed key.
        g0_2.a(
            modifierLambda,
            innerArrangement,
            l1.f(rowSpacing, false, l1.h(2, 2)),
            0,
            0,
            null,
            l2.d_2.e(
                -1474568702,
                ReviewButtonContent(product, i, n_locals_1, showReviewButton, n_globals2, n_locals4Final, n_globals1, analyticName),
                n
            ),
            n,
            1572864,
            56
        )
    } else {
        n.W()
    }

	val endResultGroupObj = n.u()
	
    if (endResultGroupObj != null) {
        // ReviewButtonLambda receives the original reviewAvgString, not n_locals.
        endResultGroupObj.d = ReviewButtonLambda(product, i, n_globals2, n_globals1, reviewAvgString)
    }
}

/**
 * Lays out the comments block from top to bottom. First comes a title. Next is a bordered box with
 * the star rating, the comment count and a comments button. A notice follows for users who cannot
 * review. Last is a list of the reviews that have a non-empty comment.
 */
fun CommentsSection(
    product: ProductDetail,
    i_globals1: Long,
    i1: ProductReviews?,
    n_globals1: z_2,
    n_globals2: VariantViewModel,
    n_current: s_2,
    n_globals3: Int
) {

	n_current.e0(-145416081)
	
	// Uses the same bit-pair scheme as ReviewButton, with five pairs: product 2/4, i_globals1
	// 16/32, i1 128/256, n_globals1 1024/2048 and n_globals2 8192/16384. Bits 8, 0x200 and 0x8000
	// make the checks for product, i1 and n_globals2 use h instead of f.
	val n_locals = when {
        (n_globals3 and 6) == 0 -> n_globals3 or if (if ((n_globals3 and 8) == 0) n_current.f(product) else n_current.h(product)) 4 else 2
        else -> n_globals3
    }.let {
        if ((n_globals3 and 0x30) == 0) it or if (n_current.e(i_globals1)) 32 else 16 else it
    }.let {
        if ((n_globals3 and 0x180) == 0) it or if (if ((n_globals3 and 0x200) == 0) n_current.f(i1) else n_current.h(i1)) 256 else 128 else it
    }.let {
        if ((n_globals3 and 0xc00) == 0) it or if (n_current.h(n_globals1)) 2048 else 1024 else it
    }.let {
        if ((n_globals3 and 0x6000) == 0) it or if (if ((n_globals3 and 0x8000) == 0) n_current.f(n_globals2) else n_current.h(n_globals2)) 16384 else 8192 else it
    }
	
    // 0x2493 keeps bit 0 and the low bit of each pair. All five checks false on a zero input give
    // 2+16+128+1024+8192 = 9362, so T's second argument is false.
    if (n_current.T((n_locals and 1), (n_locals and 0x2493) != 9362)) {
        val analyticNameRaw = UiUtils.findAttribute(product, "displayName")
        val analyticName = analyticNameRaw?.value.toString()
        val userState = UserSession.currentUser
        val user = userState.value as User?
        val userReviewableProducts = user?.reviewableProducts
        val canReviewProduct = if (user != null && userReviewableProducts != null) {
            userReviewableProducts.contains(product.product.id)
        } else {
            true
        }
        // Same eligibility rule as ReviewButton: signed in, exactly zero comments, and the product
        // absent from reviewableProducts.
        val showReviewButton = (userState.value as User?) != null && i_globals1 == 0L && !canReviewProduct

        val isSmallOrLarge = (n_locals and 0x70) == 32
        val nextValue = n_current.Q()
        // Rebuilt when i_globals1's pair reads 32. A positive count picks see_all_comments; zero
        // or a negative count picks be_first_commenter.
        val n_rememberVar4 = if (isSmallOrLarge || nextValue === m_2.a) {
            val n_composeUpdate4 = if (i_globals1 > 0L) R.string.see_all_comments else R.string.be_first_commenter
            n_current.n0(n_composeUpdate4)
            n_composeUpdate4
        } else {
            nextValue
        }
        val n_locals_2 = (n_rememberVar4 as Number).toInt()

        val isSmallOrLarge2 = (n_locals and 0x70) == 32
        val nextValue2 = n_current.Q()
        // The route rules match ReviewButton: a positive count goes to REVIEWS/<id>, a signed-out
        // session to OTP_INIT with a PRODUCT_DETAIL back destination, and anything else to
        // CREATE_REVIEW with the id and the encoded analyticName. The cached route is reused until
        // i_globals1's pair reads 32 or Q returns m_2.a.
        val n_rememberVar5 = if (isSmallOrLarge2 || nextValue2 === m_2.a) {
            val n_composeUpdate5 = if (i_globals1 > 0L) {
                val id = product.product.id
                "REVIEWS/" + id
            } else if (!UserSession.isLoggedIn()) {
                AppUtilsKt.joinTwo("OTP_INIT?navBackDestination=", AppUtilsKt.joinThree("PRODUCT_DETAIL/", product.product.id, "/false"))
            } else if (i_globals1 == 0L) {
                val id = product.product.id
                val encoded = Uri.encode(analyticName, "UTF-8")
                v_2.f("CREATE_REVIEW/", id, "/", if (encoded == null) "null" else encoded)
            } else {
                val id = product.product.id
                val encoded = Uri.encode(analyticName, "UTF-8")
                v_2.f("CREATE_REVIEW/", id, "/", if (encoded == null) "null" else encoded)
            }
            n_current.n0(n_composeUpdate5)
            n_composeUpdate5
        } else {
            nextValue2
        }
        val n_locals5Final = n_rememberVar5 as String

        val fillModifier = androidx.compose.foundation.layout.c_2.a
        val horizontalPadding = Dimens.spacingL
        val modifierProvider = androidx.compose.foundation.layout.b_2.l(fillModifier, horizontalPadding, 0.0f, 2)
        val columnAlignment = q2.c_2.j0
        val columnArrangement = l1.i_2.c
        // The outer column is built on fillModifier with horizontalPadding. The bordered, button
        // and notice columns below reuse the same columnArrangement and columnAlignment.
        val columnPolicy = q_2.a(columnArrangement, columnAlignment, n_current, 48)

        // Outer column node
        val columnKeyHash = n_current.T.hashCode()
        val columnLocalMap = n_current.l()
        val columnModifier = q2.a_2.c(n_current, modifierProvider)
        val nodeFactory = p3.j_2.b
        n_current.g0()
        if (n_current.S) {
            n_current.k(nodeFactory)
        } else {
            n_current.q0()
        }
        val setMeasurePolicy = p3.j_2.f
        a0_2.C(n_current, columnPolicy, setMeasurePolicy)
        val setLocalMap = p3.j_2.e
        a0_2.C(n_current, columnLocalMap, setLocalMap)
        val setKeyHash = p3.j_2.g
        if (n_current.S || n_current.Q() != columnKeyHash) {
            AppUtilsKt.updateCompositeKeyHash(columnKeyHash, n_current, columnKeyHash, setKeyHash)
        }
        val setModifier = p3.j_2.d
        a0_2.C(n_current, columnModifier, setModifier)
        val itemSpacing = Dimens.spacingM
        val modifierBase = q2.m_2.a
        // The title text comes from r2.a_2.g with comments_about_product and spacingM. It is drawn
        // in SecondaryTextStyle with the ProductDetailLambdaStyle font and the title colour.
        p8_2.b(r2.a_2.g(modifierBase, itemSpacing, n_current, R.string.comments_about_product, n_current), null, 0L, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null,
            q0_2.a(q0_2.a(SecondaryTextStyle.style(), 0L, ProductDetailLambdaStyle.instance.value, null, null, 0L, 0L, null, 16777213), TextColors.title, 0L, null,
                null, 0L, 0L, null, 16777214), n_current, 0, 0, 65534)
        // A node built from c_2.b with spacingM separates the title from the bordered box.
        l1.b_2.b(n_current, androidx.compose.foundation.layout.c_2.b(modifierBase, itemSpacing))

        // Bordered column with the rating summary and the comments button
        val borderColor = BorderColors.divider
        val smallCorner = Corners.small
        // The border uses the divider colour and the Corners.small shape; smallCorner is reused
        // later for the notice card.
        val borderedModifier = rd.b_2.I(fillModifier, 1, borderColor, s1.e_2.a(smallCorner))
        val borderedPolicy = q_2.a(columnArrangement, columnAlignment, n_current, 0)
        val borderedKeyHash = n_current.T.hashCode()
        val borderedLocalMap = n_current.l()
        val borderedMaterialized = q2.a_2.c(n_current, borderedModifier)
        n_current.g0()
        if (n_current.S) {
            n_current.k(nodeFactory)
        } else {
            n_current.q0()
        }
        a0_2.C(n_current, borderedPolicy, setMeasurePolicy)
        a0_2.C(n_current, borderedLocalMap, setLocalMap)
        if (n_current.S || n_current.Q() != borderedKeyHash) {
            AppUtilsKt.updateCompositeKeyHash(borderedKeyHash, n_current, borderedKeyHash, setKeyHash)
        }
        a0_2.C(n_current, borderedMaterialized, setModifier)

        // Rating row
        val ratingModifier = androidx.compose.foundation.layout.b_2.k(fillModifier, itemSpacing, horizontalPadding)
        // The rating row places the stars and the count text side by side, aligned with q2.c_2.h0.
        val ratingPolicy = e1_2.a(l1.i_2.f, q2.c_2.h0, n_current, 54)
        val ratingKeyHash = n_current.T.hashCode()
        val ratingLocalMap = n_current.l()
        val ratingMaterialized = q2.a_2.c(n_current, ratingModifier)
        n_current.g0()
        if (n_current.S) {
            n_current.k(nodeFactory)
        } else {
            n_current.q0()
        }
        a0_2.C(n_current, ratingPolicy, setMeasurePolicy)
        a0_2.C(n_current, ratingLocalMap, setLocalMap)
        if (n_current.S || n_current.Q() != ratingKeyHash) {
            AppUtilsKt.updateCompositeKeyHash(ratingKeyHash, n_current, ratingKeyHash, setKeyHash)
        }
        a0_2.C(n_current, ratingMaterialized, setModifier)
        // The stars take product.reviewAverage both as a value and as its text form, at
        // RatingSize.Large.
        RatingViews.ratingStars(product.reviewAverage, product.reviewAverage.toString(), RatingSize.Large, true, n_current, 3456,
            0)
        // The number shown is i_globals1 formatted into number_of_comments. It is the same number
        // that picks the label and route, not the size of i1's list.
        p8_2.b(be.d_2.G(R.string.number_of_comments, arrayOf<Any>(i_globals1), n_current), null, 0L, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null,
            q0_2.a(q0_2.a(PrimaryTextStyle.style(), 0L, CaptionFont.instance.value, null, null, 0L, 0L, null, 16777213), TextColors.body, 0L, null,
                null, 0L, 0L, null, 16777214), n_current, 0, 0, 65534)
        // q(true) here follows the rating row's children, before the button column is set up
        // inside the same bordered column.
        n_current.q(true)

        // Column holding the comments button
        val buttonModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.b_2.l(modifierBase, itemSpacing, 0.0f, 2),
            0.0f, 0.0f, 0.0f, horizontalPadding, 7)
        val buttonPolicy = q_2.a(columnArrangement, columnAlignment, n_current, 0)
        val buttonKeyHash = n_current.T.hashCode()
        val buttonLocalMap = n_current.l()
        val buttonMaterialized = q2.a_2.c(n_current, buttonModifier)
        n_current.g0()
        if (n_current.S) {
            n_current.k(nodeFactory)
        } else {
            n_current.q0()
        }
        a0_2.C(n_current, buttonPolicy, setMeasurePolicy)
        a0_2.C(n_current, buttonLocalMap, setLocalMap)
        if (n_current.S || n_current.Q() != buttonKeyHash) {
            AppUtilsKt.updateCompositeKeyHash(buttonKeyHash, n_current, buttonKeyHash, setKeyHash)
        }
        a0_2.C(n_current, buttonMaterialized, setModifier)
        val buttonStyle = ButtonStyle.Secondary
        val buttonSize = ButtonSize.Small
        val buttonEnabled = !showReviewButton
        // The click action is rebuilt when any of these holds: h(n_globals1) is true; f of the
        // route is true; i_globals1's pair reads 32; n_globals2's pair reads 16384, or bit 0x8000
        // is set and h(n_globals2) is true; product's pair reads 4, or bit 8 is set and h(product)
        // is true; or f(analyticName) is true. Bitwise or evaluates each of these checks every
        // time.
        val clickChanged = n_current.h(n_globals1) or n_current.f(n_locals5Final) or ((n_locals and 0x70) == 32) or
            ((n_locals and 0xe000) == 16384 || (n_locals and 0x8000) != 0 && n_current.h(n_globals2)) or
            ((n_locals and 0xe) == 4 || (n_locals and 8) != 0 && n_current.h(product)) or n_current.f(analyticName)
        val cachedClick = n_current.Q()
        val onCommentsClick = if (clickChanged || cachedClick === m_2.a) {
            val click = CommentsClickAction(n_globals1, n_locals5Final, i_globals1, n_globals2, product, analyticName)
            n_current.n0(click)
            click
        } else {
            cachedClick
        }
        // The button is enabled only when showReviewButton is false. It receives the resolved
        // label id, the string "commentsButton" and the cached click action.
        AppWidgets.appButton(buttonSize, buttonStyle, buttonEnabled, n_locals_2, null, null, null, null, null, false, false, "commentsButton",
            onCommentsClick as qr.a_2, n_current, 54, 384, 4080)
        ae.i_2.t(n_current, true, true, true)
        // The notice appears exactly when the button above is disabled. It sits in its own column
        // with a spacingXl top offset and horizontal padding, and shows
        // create_review_disabled_info in a neutral card-style info box with the small corner
        // shape.
        if (showReviewButton) {
            n_current.c0(1536035717)
            val infoModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.b_2.m(fillModifier, 0.0f,
                Dimens.spacingXl, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2)
            val infoPolicy = q_2.a(columnArrangement, columnAlignment, n_current, 0)
            val infoKeyHash = n_current.T.hashCode()
            val infoLocalMap = n_current.l()
            val infoMaterialized = q2.a_2.c(n_current, infoModifier)
            n_current.g0()
            if (n_current.S) {
                n_current.k(nodeFactory)
            } else {
                n_current.q0()
            }
            a0_2.C(n_current, infoPolicy, setMeasurePolicy)
            a0_2.C(n_current, infoLocalMap, setLocalMap)
            if (n_current.S || n_current.Q() != infoKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(infoKeyHash, n_current, infoKeyHash, setKeyHash)
            }
            a0_2.C(n_current, infoMaterialized, setModifier)
            val infoTone = InfoTone.Neutral
            val infoStyle = InfoBoxStyle.Card
            val infoText = be.d_2.F(R.string.create_review_disabled_info, n_current)
            AppWidgets.infoBox(infoTone, 0, infoStyle, s1.e_2.a(smallCorner), infoText, null, 0.0f, 0L, 0.0f, null, null, null, n_current, 390, 4066)
            n_current.q(true)
            n_current.q(false)
        } else {
            n_current.c0(1536541203)
            n_current.q(false)
        }
        // A null i1 and an empty reviewList are treated alike, and no list is shown for either.
        val reviews1 = if (i1 != null && !i1.data.reviewList.isEmpty()) {
            i1
        } else {
            null
        }
        if (reviews1 == null) {
            n_current.c0(1536619353)
            n_current.q(false)
        } else {
            n_current.c0(1536619354)
            val commentedList = ArrayList<Review>()
            // Only reviews with a non-empty comment are kept, in their original order, and nothing
            // is emitted when none remain. For example, comments "", "Great" and "" leave one
            // item.
            for (review in reviews1.data.reviewList) {
                if (review.comment.length > 0) {
                    commentedList.add(review)
                }
            }
            val commentedReviews = if (commentedList.isEmpty()) null else commentedList
            if (commentedReviews == null) {
                n_current.c0(870955906)
                n_current.q(false)
            } else {
                n_current.c0(870955907)
                val listFill = androidx.compose.foundation.layout.c_2.a
                val listSpacing = Dimens.spacingL
                val listModifier = androidx.compose.foundation.layout.b_2.m(listFill, 0.0f, listSpacing, 0.0f, 0.0f, 13)
                val contentPadding = androidx.compose.foundation.layout.b_2.a(2, listSpacing)
                val itemArrangement = l1.i_2.g(listSpacing)
                // ReviewListContent is rebuilt when h(commentedReviews) returns true;
                // commentedReviews is a new ArrayList built on each pass before this check.
                val listChanged = n_current.h(commentedReviews)
                val cachedContent = n_current.Q()
                val listContent = if (listChanged || cachedContent === m_2.a) {
                    val content = ReviewListContent(commentedReviews, 6)
                    n_current.n0(content)
                    content
                } else {
                    cachedContent
                }
                // The list has a spacingL top offset, contentPadding from b_2.a(2, spacingL), and
                // spacingL between items.
                mf.b_2.d(listModifier, null, contentPadding, itemArrangement, null, null, false, listContent as qr.c_2, n_current, 0, 234)
                n_current.q(false)
            }
            n_current.q(false)
        }
    } else {
        n_current.W()
    }

	val endResultGroupObj = n_current.u()
	
    if (endResultGroupObj != null) {
        endResultGroupObj.d = ReviewsLambda(product, i_globals1, i1, n_globals1, n_globals2, n_globals3)
    }
}

/**
 * Shows a heart icon with a shortened favourite count, or nothing when the count is zero.
 */
fun FavoriteCount(
    product: ProductDetail,
    ctx: s_2,
    n_globals: Int
) {
    ctx.e0(1351768354)
    val n_locals = if ((n_globals and 6) == 0) {
        n_globals or if (if ((n_globals and 8) == 0) ctx.f(product) else ctx.h(product)) 4 else 2
    } else {
        n_globals
    }

    if (ctx.T((n_locals and 1), (n_locals and 3) != 2)) {
        val favCount = product.product.analytics.favoriteCount
        // Counts from 1 to 999 are shown as plain digits. From 1000 up, the thousands go before
        // "B". A hundreds digit follows a comma when it is non-zero, and "+" is added when tens or
        // units remain. So 2000 gives "2B", 1500 gives "1,5B", 1050 gives "1B+" and 1250 gives
        // "1,2B+".
        val favCountString = when {
            favCount == 0 -> null
            favCount in 1..999 -> favCount.toString()
            else -> {
                // A negative count also reaches this branch: -5 gives n1 0 and n2 -5, so the n2 <
                // 100 case yields "0B+".
                val n1 = favCount / 1000
                val n2 = favCount % 1000
                val n3 = n2 % 100
                when {
                    n2 == 0 -> "${n1}B"
                    n3 == 0 -> "$n1,${n2 / 100}B"
                    n2 < 100 -> "${n1}B+"
                    else -> "$n1,${n2 / 100}B+"
                }
            }
        }

        if (favCountString == null) {
            ctx.c0(918341527)
            ctx.q(false)
        } else {
            ctx.c0(918341528)
            val topSpacing = Dimens.spacingXl
            val rowMeasureModifier = q2.m_2.a
            // A node from c_2.b with spacingXl comes before the row, so it appears only when a
            // count is shown.
            l1.b_2.b(ctx, androidx.compose.foundation.layout.c_2.b(rowMeasureModifier, topSpacing))
            val rowMeasurePolicy = e1_2.a(l1.i_2.g(Dimens.spacingS), q2.c_2.h0, ctx, 48)

            // Row node with the heart icon and the count
            val rowKeyHash = ctx.T.hashCode()
            val rowLocalMap = ctx.l()
            val rowModifier = q2.a_2.c(ctx, rowMeasureModifier)
            val nodeFactory = p3.j_2.b
            ctx.g0()
            if (ctx.S) {
                ctx.k(nodeFactory)
            } else {
                ctx.q0()
            }
            a0_2.C(ctx, rowMeasurePolicy, p3.j_2.f)
            a0_2.C(ctx, rowLocalMap, p3.j_2.e)
            val setKeyHash = p3.j_2.g
            if (ctx.S || ctx.Q() != rowKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(rowKeyHash, ctx, rowKeyHash, setKeyHash)
            }
            a0_2.C(ctx, rowModifier, p3.j_2.d)
            // The icon comes from fav_filled_icon and is tinted with IconColors.favorite.
            q3_2.a(dr.a0_2.b0(R.drawable.fav_filled_icon, 0, ctx), "", null, IconColors.favorite, ctx, 48, 4)
            // The shortened text is placed into the fav_number string. The inner q0_2.a adds
            // CaptionFont and TextSpacing.compact to SecondaryTextStyle, and the outer call sets
            // the accent colour.
            p8_2.b(be.d_2.G(R.string.fav_number, arrayOf<Any>(favCountString), ctx), null, 0L, 0L, 0L, null, null, 0L, 0, false,
                0, 0, null,
                q0_2.a(q0_2.a(SecondaryTextStyle.style(), 0L, CaptionFont.instance.value, null, TextSpacing.compact, 0L, 0L, null, 16777181), TextColors.accent, 0L,
                    null, null, 0L, 0L, null, 16777214), ctx, 0, 0, 65534)
            ctx.q(true)
            ctx.q(false)
        }
    } else {
        ctx.W()
    }

    val endResultGroupObj = ctx.u()
    if (endResultGroupObj != null) {
        endResultGroupObj.d = ProductDetailLambda(product, n_globals, 1)
    }
}

/**
 * Lists the values of the product's features attribute. While featuresExpanded is false and there
 * are more than six features, the list goes through dr.m_2.f1 with 6 before it is shown. A
 * show-more or show-less text flips that state.
 */
fun FeaturesSection(
    product: ProductDetail,
    n_globals1: VariantViewModel,
    n_globals2: z_2,
    wrapper_current: s_2,
    n_globals: Int
) {
	wrapper_current.e0(-510799143)
	
	// The bit pairs are product 2/4, n_globals1 16/32 and n_globals2 128/256. Bits 8 and 0x40 make
	// the checks for product and n_globals1 use h instead of f.
	val dirtyFlags1 = if ((n_globals and 6) == 0) {
        n_globals or if (if ((n_globals and 8) == 0) wrapper_current.f(product) else wrapper_current.h(product)) 4 else 2
    } else {
        n_globals
    }
    val dirtyFlags2 = if ((n_globals and 0x30) == 0) {
        dirtyFlags1 or if (if ((n_globals and 0x40) == 0) wrapper_current.f(n_globals1) else wrapper_current.h(n_globals1)) 32 else 16
    } else {
        dirtyFlags1
    }
    val dirtyFlags3 = if ((n_globals and 0x180) == 0) {
        dirtyFlags2 or if (wrapper_current.h(n_globals2)) 256 else 128
    } else {
        dirtyFlags2
    }

    // 0x93 keeps bit 0 and the low bit of each pair; 2+16+128 = 146 is the all-false case.
    if (wrapper_current.T((dirtyFlags3 and 1), (dirtyFlags3 and 0x93) != 146)) {
        // featuresExpanded from n_globals1 is read through rd.b_2.f0 with false as the initial
        // value. Its value decides both the list that is shown and the toggle label.
        val propertyDelegateImpl = rd.b_2.f0(n_globals1.featuresExpanded, false, wrapper_current, 48)
        val productFeatures = UiUtils.attributeValues(product, "features")
        // Six or fewer features pass through unchanged in either state; seven or more while
        // collapsed go through f1 with 6.
        val productFeaturesToDisplay = if (!(propertyDelegateImpl.value as Boolean) && productFeatures.size > 6) {
            dr.m_2.f1(productFeatures, 6)
        } else {
            productFeatures
        }

        // With no features there is no column, no spacing and no toggle.
        if (productFeatures.isEmpty()) {
            wrapper_current.c0(-147127172)
            wrapper_current.q(false)
        } else {
            wrapper_current.c0(-147127171)
            val columnAlignment = q2.c_2.k0
            val modifierBase = q2.m_2.a
            val animatedModifier = androidx.compose.animation.b_2.a(modifierBase, null, 3)
            val columnPolicy = q_2.a(l1.i_2.c, columnAlignment, wrapper_current, 48)

            // Column node holding the features and the show more toggle
            val columnKeyHash = wrapper_current.T.hashCode()
            val columnLocalMap = wrapper_current.l()
            val columnModifier = q2.a_2.c(wrapper_current, animatedModifier)
            val nodeFactory = p3.j_2.b
            wrapper_current.g0()
            if (wrapper_current.S) {
                wrapper_current.k(nodeFactory)
            } else {
                wrapper_current.q0()
            }
            a0_2.C(wrapper_current, columnPolicy, p3.j_2.f)
            a0_2.C(wrapper_current, columnLocalMap, p3.j_2.e)
            val setKeyHash = p3.j_2.g
            if (wrapper_current.S || wrapper_current.Q() != columnKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(columnKeyHash, wrapper_current, columnKeyHash, setKeyHash)
            }
            a0_2.C(wrapper_current, columnModifier, p3.j_2.d)
            val featureSpacing = Dimens.spacingS
            l1.b_2.b(wrapper_current, androidx.compose.foundation.layout.c_2.b(modifierBase, featureSpacing))
            // FeatureListContent receives productFeaturesToDisplay and n_globals2, wrapped by
            // l2.d_2.e. g0_2.a lays the items out with spacingXs between them.
            g0_2.a(androidx.compose.foundation.layout.c_2.a, l1.i_2.h(Dimens.spacingXs), null, 3, 0, null,
                l2.d_2.e(-2062121531, FeatureListContent(9, productFeaturesToDisplay, n_globals2), wrapper_current),
                wrapper_current, 1575942, 52)

            // The toggle depends on the full list size, not the shown one, so it stays available
            // after expanding.
            if (productFeatures.size <= 6) {
                wrapper_current.c0(1716372702)
                wrapper_current.q(false)
            } else {
                wrapper_current.c0(1716372703)

                // Expanded shows show_less_uppercase; collapsed shows show_more_uppercase.
                val productFeaturesText = if (propertyDelegateImpl.value as Boolean) {
                    R.string.show_less_uppercase
                } else {
                    R.string.show_more_uppercase
                }
                val stringResource = be.d_2.F(productFeaturesText, wrapper_current)

                val textModifier = q0_2.a(q0_2.a(SecondaryTextStyle.style(), 0L, ProductDetailLambdaStyle.instance.value, null, null, 0L, 0L, null, 16777213), TextColors.body,
                    0L, null, null, 0L, 0L, null, 16773118)
                val clickArea = androidx.compose.foundation.layout.b_2.m(modifierBase, 0.0f, featureSpacing, 0.0f, 0.0f, 13)

                // The toggle action is rebuilt when n_globals1's pair reads 32, when bit 0x40 is
                // set and h(n_globals1) returns true, or when f(propertyDelegateImpl) returns
                // true.
                val n_unknown_flag5 = ((dirtyFlags3 and 0x70) == 32 || ((dirtyFlags3 and 0x40) != 0 && wrapper_current.h(n_globals1))) or
                    wrapper_current.f(propertyDelegateImpl)
                val cachedNull = wrapper_current.Q()

                val cachedToggle = if (n_unknown_flag5 || cachedNull === m_2.a) {
                    // IndexedAction receives 20, the view model and the state holder. It is
                    // attached to the text through AppUiHelpers.clickable on a modifier with a
                    // spacingS top offset.
                    val toggle = IndexedAction(20, n_globals1, propertyDelegateImpl)
                    wrapper_current.n0(toggle)
                    toggle
                } else {
                    cachedNull
                }

                p8_2.b(stringResource, AppUiHelpers.clickable(clickArea, cachedToggle as qr.a_2, wrapper_current), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textModifier, wrapper_current, 0, 0, 65532)
                wrapper_current.q(false)
            }

            wrapper_current.q(true)
            wrapper_current.q(false)
        }
    } else {
        wrapper_current.W()
    }

    val endResultGroupObj = wrapper_current.u()
	
    if (endResultGroupObj != null) {
        // ProductSectionLambda receives the original n_globals and 0, not the widened flags.
        endResultGroupObj.d = ProductSectionLambda(product, n_globals1, n_globals2, n_globals, 0)
    }
}

/**
 * Emits an alert label with the about_to_run_out text only when stock status is exactly LOW; any
 * other status emits nothing.
 */
fun LowStockWarning(product: ProductDetail, composer: s_2, n: Int) {
    composer.e0(903055380)
    
    // Only product has a bit pair here (2/4), and h(product) alone fills it.
    val n_locals = if ((n and 6) == 0) {
        n or if (composer.h(product)) 4 else 2
    } else {
        n
    }
    
    if (composer.T((n_locals and 1), (n_locals and 3) != 2)) {
        val isLowStockProduct = product.product.stockStatus == StockStatus.LOW
        
        if (isLowStockProduct) {
            composer.c0(-752197739)
            val topSpacing = Dimens.spacingXl
            // The label text comes from r2.a_2.g with the base modifier, spacingXl and
            // about_to_run_out.
            AlertLabels.alertLabel(
                null,
                r2.a_2.g(q2.m_2.a, topSpacing, composer, R.string.about_to_run_out, composer),
                0L,
                0L,
                0L,
                composer,
                0)
            composer.q(false)
        } else {
            composer.c0(-751989202)
            composer.q(false)
        }
    } else {
        composer.W()
    }
    
    val endResultGroupObj = composer.u()
	
    if (endResultGroupObj != null) {
        endResultGroupObj.d = ProductDetailLambda(product, n, 2)
    }
}

/**
 * Draws one review as a card with the Corners.small shape, a border from UiUtils.border in the
 * divider colour, and the cardBackground colour resolved through b3_2.t. The card's content comes
 * from ReviewCardLambda for this review.
 */
fun ReviewItem(post: Review, composer: s_2, n: Int) {
    composer.e0(-1097310812)
    
    val n_locals = if ((n and 6) == 0) {
        n or if (composer.h(post)) 4 else 2
    } else {
        n
    }
    
    if (composer.T((n_locals and 1), (n_locals and 3) != 2)) {
        val parentModifier = q2.m_2.a
        // The card's modifier passes 284f through c_2.j and then 120f through c_2.b, so every card
        // receives the same fixed values.
        val widthModifier = androidx.compose.foundation.layout.c_2.j(parentModifier, 284f)
        val heightModifier = androidx.compose.foundation.layout.c_2.b(widthModifier, 120f)
        val shape = s1.e_2.a(Corners.small)
        val borderStroke = UiUtils.border(1, BorderColors.divider)
        b3_2.d(
            heightModifier,
            shape,
            b3_2.t(ColorPalette.cardBackground, composer, 6),
            null,
            borderStroke,
            l2.d_2.e(-1265297678, ReviewCardLambda(post, 0), composer),
            composer,
            221190,
            8
        )
    } else {
        composer.W()
    }
    
    val endResultGroupObj = composer.u()
	
    if (endResultGroupObj != null) {
        // ReviewLambda receives the review, the original n and 0.
        endResultGroupObj.d = ReviewLambda(post, n, 0)
    }
}
