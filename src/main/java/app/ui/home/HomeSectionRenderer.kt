/*
 * HomeSectionRenderer keeps a target object and a kind number, and its one method c uses kind to
 * choose how to cast target and the three arguments and what to run. Kinds 1 to 5 and 9 build home
 * and checkout UI: an SEO text section, rounded images loaded from URLs, a brand card with an
 * optional chip over its image, and a column of applied promotions. Kind 6 builds a scrim area
 * whose pointer handler is reused while the CheckoutViewModel stays the same, and kinds 0, 7 and 8
 * forward to callbacks on their targets. Any other kind draws a map selection indicator.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui2.p8_2
import checkout.CheckoutViewModel
import com.selvovo.android.core.client.models.BrandInfoCard
import com.selvovo.android.core.client.models.BrandLandingPage
import com.selvovo.android.core.client.models.CartSummaryAppliedPromotion
import com.selvovo.android.core.client.models.ContentBlock
import com.selvovo.android.core.client.models.HomepageBanner
import com.selvovo.android.core.client.models.MapItem
import components.summaryRow
import components.tag
import gestures.PointerHandlers
import map.selectionIndicator
import seo.seoTextSection
import theme.BodyFontSize
import theme.Fonts
import theme.LabelStyles
import theme.Palette
import theme.Radius
import theme.RowColors
import theme.Spacing
import theme.TextColors
import theme.TextStyles
import theme.TitleFontSize

/**
 * The pairing of kind and target is a precondition: every branch casts target without checking, so
 * a target of the wrong type for its kind throws ClassCastException when c runs.
 */
class HomeSectionRenderer(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : qr.f<Any?, Any?, Any?, Any?> {

    /**
     * Sets kind to 7, so c always takes the kind 7 branch with lock as its target.
     */
    constructor(lock: ks.c_2, waiter: ks.b_2) : this(lock, 7)

    /**
     * Every path returns cr.c0_2.a. Kind 0 reads only first, kinds 1 to 5 read second and third,
     * kinds 6 and 9 read only second, kinds 7 and 8 read no argument, and the fallback reads first
     * and second.
     */
    override fun c(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val cc2 = target as jp.c_2
                val t = first as Throwable
                // Hands first, which must be a Throwable, to target's invoke unchanged.
                cc2.invoke(t)
                return cr.c0_2.a
            }
            1 -> {
                val bl = target as BrandLandingPage
                val c = second as d2.s_2
                val i = third as Int
                // The flags come from bits of third. Bit 0 is passed as is, and the second flag is
                // false only when bit 4 is set and bit 0 is clear. For example, i = 16 gives (16
                // and 17) = 16, so the flag is false, while i = 17 gives 17, so it is true. Kinds
                // 2 to 5 use the same test.
                if (c.T(i and 1, (i and 17) != 16)) {
                    seoTextSection(bl.seoText, c, 0)
                } else {
                    c.W()
                }
                return cr.c0_2.a
            }
            2 -> {
                val ci = target as String
                val c = second as d2.s_2
                val i = third as Int
                if (c.T(i and 1, (i and 17) != 16)) {
                    val ctx = c.j(q3.p0_2.b) as Context
                    // The request is built from the Context, then its c field is set to the URL
                    // before b() and a() are called. Kinds 4 and 5 repeat this image call with a
                    // URL read from their model and a different second argument.
                    val request = ta.h(ctx)
                    request.c = ci
                    request.b()
                    ja.p_2.b(
                        request.a(), null,
                        db.i_2.n(androidx.compose.foundation.layout.c_2.c, s1.e_2.a(Radius.card)),
                        n3.i_2.e, c, 1572912, 4024
                    )
                } else {
                    c.W()
                }
                return cr.c0_2.a
            }
            3 -> {
                //BrandInfoCard
                val card = target as BrandInfoCard
                val c = second as d2.s_2
                val i = third as Int
                if (c.T(i and 1, (i and 17) != 16)) {
                    // Box: image with the optional chip on top of it
                    val alignment = q2.c_2.a
                    val boxPolicy = l1.m_2.e(alignment, false)
                    val boxKeyHash = c.T.hashCode()
                    val boxLocals = c.l()
                    val modifier = q2.m_2.a
                    val boxModifier = q2.a_2.c(c, modifier)
                    val nodeFactory = p3.j_2.b
                    // Whichever of k(nodeFactory) or q0() runs, the same policy, locals and
                    // modifier setters follow.
                    c.g0()
                    if (c.S) {
                        c.k(nodeFactory)
                    } else {
                        c.q0()
                    }
                    val setPolicy = p3.j_2.f
                    d2.a0_2.C(c, boxPolicy, setPolicy)
                    val setLocals = p3.j_2.e
                    d2.a0_2.C(c, boxLocals, setLocals)
                    val setKeyHash = p3.j_2.g
                    // The key hash setter runs only when S is set or Q() differs from boxKeyHash,
                    // so an unchanged hash skips the call.
                    if (c.S || c.Q() != boxKeyHash) {
                        unnamed.a_2.x(boxKeyHash, c, boxKeyHash, setKeyHash)
                    }
                    val setModifier = p3.j_2.d
                    d2.a0_2.C(c, boxModifier, setModifier)
                    val ctx = c.j(q3.p0_2.b) as Context
                    val request = ta.h(ctx)
                    request.c = card.imageUrl
                    request.b()
                    val image = request.a()
                    // fill is shared: it sizes the image here and, with padding added, becomes the
                    // Column's modifier below.
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                    ja.p_2.b(
                        image, null, androidx.compose.foundation.layout.c_2.b(fill, 244),
                        n3.i_2.e, c, 1573296, 4024
                    )
                    var chip: String? = card.chip
                    // Only an empty chip is turned into null. A chip made of spaces is kept and
                    // drawn.
                    if (chip == null || chip.length <= 0) {
                        chip = null
                    }
                    if (chip == null) {
                        // Each arm calls c0 with its own key and ends with q(false), so the calls
                        // stay paired whichever arm runs.
                        c.c0(959404108)
                        c.q(false)
                    } else {
                        c.c0(959404109)
                        // The same inset is passed for two offsets, so the chip sits the same
                        // distance from both edges.
                        val inset = Spacing.itemGap
                        tag(
                            androidx.compose.foundation.layout.b_2.m(
                                androidx.compose.foundation.layout.a_2.a.a(modifier, alignment),
                                inset, inset, 0.0f, 0.0f, 12
                            ),
                            null, null, chip, null, null, false, null, null, c, 0, 502
                        )
                        c.q(false)
                    }
                    // Pairs with the g0 call made before the Box, and it comes before the Column
                    // starts.
                    c.q(true)

                    // Column: short description followed by the title
                    val padding = Spacing.contentPadding
                    l1.b_2.b(c, androidx.compose.foundation.layout.c_2.b(modifier, padding))
                    val paddedFill = androidx.compose.foundation.layout.b_2.l(fill, padding, 0.0f, 2)
                    // The Column repeats the Box setup order: policy, then locals, then key hash,
                    // then modifier. nodeFactory and the setters are reused from the Box.
                    val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, c, 0)
                    val columnKeyHash = c.T.hashCode()
                    val columnLocals = c.l()
                    val columnModifier = q2.a_2.c(c, paddedFill)
                    c.g0()
                    if (c.S) {
                        c.k(nodeFactory)
                    } else {
                        c.q0()
                    }
                    d2.a0_2.C(c, columnPolicy, setPolicy)
                    d2.a0_2.C(c, columnLocals, setLocals)
                    if (c.S || c.Q() != columnKeyHash) {
                        unnamed.a_2.x(columnKeyHash, c, columnKeyHash, setKeyHash)
                    }
                    d2.a0_2.C(c, columnModifier, setModifier)
                    val shortDescription = card.shortDescription
                    // The description uses the body font size, the secondary text color and the
                    // value 16.8. The title below uses the title size, the primary color and 22.4.
                    val descriptionStyle = a4.q0_2.a(
                        a4.q0_2.a(TextStyles.base(), 0L, BodyFontSize.size.a_3, null, null, 0L, 0L, null, 16777213),
                        TextColors.secondary, 0L, null, null, 0L, a.a_2.y(16.8), null, 16646142
                    )
                    // Apart from the text and style, this call differs from the title call only in
                    // passing 1 where the title passes 2.
                    p8_2.b(
                        shortDescription, null, 0L, 0L, 0L, null, l4.k(5), 0L, 2, false, 1, 0, null,
                        descriptionStyle, c, 0, 3120, 54782
                    )
                    l1.b_2.b(c, androidx.compose.foundation.layout.c_2.b(modifier, Spacing.itemGap))
                    val title = card.title
                    val titleStyle = a4.q0_2.a(
                        a4.q0_2.a(TextStyles.base(), 0L, TitleFontSize.size.a_3, null, null, 0L, 0L, null, 16777213),
                        TextColors.primary, 0L, null, null, 0L, a.a_2.y(22.4), null, 16646142
                    )
                    p8_2.b(
                        title, null, 0L, 0L, 0L, null, l4.k(5), 0L, 2, false, 2, 0, null,
                        titleStyle, c, 0, 3120, 54782
                    )
                    // Pairs with the Column's g0 call.
                    c.q(true)
                } else {
                    c.W()
                }
                return cr.c0_2.a
            }
            4 -> {
                val cb = target as ContentBlock
                val c = second as d2.s_2
                val i = third as Int
                if (c.T(i and 1, (i and 17) != 16)) {
                    val ctx = c.j(q3.p0_2.b) as Context
                    val request = ta.h(ctx)
                    request.c = cb.mobileImageUrl
                    request.b()
                    ja.p_2.b(
                        request.a(), "",
                        db.i_2.n(androidx.compose.foundation.layout.c_2.c, s1.e_2.a(Radius.card)),
                        n3.i_2.e, c, 1572912, 4024
                    )
                } else {
                    c.W()
                }
                return cr.c0_2.a
            }
            5 -> {

                val hb = target as HomepageBanner
                val c = second as d2.s_2
                val i = third as Int
                if (c.T(i and 1, (i and 17) != 16)) {
                    val ctx = c.j(q3.p0_2.b) as Context
                    val request = ta.h(ctx)
                    request.c = hb.imageUrl
                    request.b()
                    ja.p_2.b(
                        request.a(), "",
                        db.i_2.n(androidx.compose.foundation.layout.c_2.c, s1.e_2.a(Radius.card)),
                        n3.i_2.e, c, 1572912, 4024
                    )
                } else {
                    c.W()
                }
                return cr.c0_2.a
            }
            6 -> {
                val cvm = target as CheckoutViewModel
                val c = second as d2.s_2
                // The scrim fills its area using Palette.scrim. This kind reads no flags from
                // third.
                val modifier = cb.c_2.p(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.c, Palette.scrim, x2.f0_2.a
                    ),
                    10
                )
                // A new PointerHandlers(cvm, 1) is made and passed to n0 only when h(cvm) returns
                // true or Q() returns d2.m_2.a. Otherwise the value from Q() is reused, so the
                // same view model keeps the same handler across calls.
                val changed = c.h(cvm)
                var remembered = c.Q()
                if (changed || remembered == d2.m_2.a) {
                    remembered = PointerHandlers(cvm, 1)
                    c.n0(remembered)
                }
                val handler = remembered as PointerInputEventHandler
                val unit = cr.c0_2.a
                // unit is passed together with the handler and is also the return value.
                l1.m_2.a(j3.d0_2.a(modifier, unit, handler), c, 0)
                return unit
            }
            7 -> {
                val cb = target as ks.c_2
                // Y is cleared on the target before b(null) runs, so that call already sees the
                // field as null.
                ks.c_2.Y.set(cb, null)
                cb.b(null)
                return cr.c0_2.a
            }
            8 -> {
                val cb = target as ks.h
                // Here c only calls d() on the target and reads no argument.
                cb.d()
                return cr.c0_2.a
            }
            9 -> {

                val cvm = target as List<CartSummaryAppliedPromotion>
                val c = second as d2.s_2
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, c, 0)
                // Unlike kind 3, the key hash here comes from d2.a0_2.s(c) rather than from
                // c.T.hashCode().
                val keyHash = d2.a0_2.s(c)
                val locals = c.l()
                val columnModifier = q2.a_2.c(c, fill)
                val nodeFactory = p3.j_2.b
                c.g0()
                if (c.S) {
                    c.k(nodeFactory)
                } else {
                    c.q0()
                }
                d2.a0_2.C(c, columnPolicy, p3.j_2.f)
                d2.a0_2.C(c, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (c.S || c.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, c, keyHash, setKeyHash)
                }
                d2.a0_2.C(c, columnModifier, p3.j_2.d)
                // The c0 call opened here is closed by the q(false) after the loop.
                c.c0(-833491011)
                // At most four applied promotions are listed
                cvm.take(4).forEach {
                    // A null description becomes an empty string. The amount puts a minus sign and
                    // a space before giftAmountStr, so "5.00" becomes "- 5.00".
                    val description = it.description.orEmpty()
                    val amount = "- ${it.giftAmountStr}"
                    // The label style is built once for each promotion and then colored with
                    // textColor inside the summaryRow call.
                    val labelStyle = a4.q0_2.a(
                        LabelStyles.base(), 0L, BodyFontSize.size.a_3, null, Fonts.label, 0L, 0L, null, 16777181
                    )
                    val textColor = TextColors.primary
                    summaryRow(
                        false, true, RowColors.background, Palette.content, description, null, amount, null, 0L, null,
                        a4.q0_2.a(labelStyle, textColor, 0L, null, null, 0L, 0L, null, 16777214),
                        a4.q0_2.a(
                            a4.q0_2.a(TextStyles.base(), 0L, BodyFontSize.size.a_3, null, null, 0L, 0L, null, 16777213),
                            textColor, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        0.0f, 0.0f, 0.0f, c, 3504, 0, 59297
                    )
                }
                // The closing order matters: q(false) ends the loop's c0 call first, then q(true)
                // ends the Column.
                c.q(false)
                c.q(true)
                return cr.c0_2.a
            }
        }

        // Every kind outside 0 to 9 reaches this code. first must be a MapItem, while target may
        // be null.
        val selected = first as MapItem
        val br = target as MapItem?
        val c = second as d2.s_2

        // When target is null, br?.itemTitle is null, so eq is true only if selected.itemTitle is
        // also null.
        val eq = selected.itemTitle == br?.itemTitle
        selectionIndicator(eq, c, 0)
        return cr.c0_2.a
    }
}
