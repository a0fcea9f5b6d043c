/*
 * Collects independent helpers that share no state between calls: number narrowing and packing
 * (saturatedCast, checkedCast, fromByteArray, toIntArray with its asIntList counterpart), typeface
 * synthesis, scrollbar extent, offset and range arithmetic, a recursive view-tree matcher, a
 * resource closer, a lifecycle wait and several composable screens. Every composable function here
 * folds the caller's changed flags and per-argument checks into a dirty mask, runs its body only
 * when composer.T(...) returns true and otherwise calls composer.W(). It then stores a lambda in
 * the d field of composer.u() when that is non-null, and the lambda re-invokes the same function
 * with the caller's original changed value. Inside the bodies, remembered objects are built only
 * while composer.Q() returns the d2.m_2.a sentinel, so the same object is read back on later
 * passes.
 */
package app.ui.helpers3

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui2.b3_2
import app.ui2.n6_2
import app.ui2.p8_2
import app.ui2.q3_2
import com.selvovo.android.R
import com.selvovo.android.core.client.models.AppVersion
import com.selvovo.android.core.client.models.ProductAttribute
import com.selvovo.android.core.client.models.ProductDetail
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.DeliveryType
import unnamed.ReturnRequest
import unnamed.StoreOrderDetail

/**
 * The functions take everything they need as parameters; only the two volatile fields below live
 * on the object.
 */
object UiUtils {
  @Volatile
  var primaryInstance: a7.o_2? = null

  @Volatile
  var secondaryInstance: a7.o_2? = null

  /** Clamps a long into the int range. */
  fun saturatedCast(value: Long): Int {
    // Example: 3_000_000_000L is above the int range and yields Int.MAX_VALUE, -3_000_000_000L
    // yields Int.MIN_VALUE, and -5L passes through as -5.
    if (value > 2147483647L) {
      return Int.MAX_VALUE
    }
    if (value < -2147483648L) {
      return Int.MIN_VALUE
    }
    return value.toInt()
  }

  /** Asks the nearest bring-into-view parent of the node to reveal the given bounds. */
  suspend fun bringIntoView(node: p3.m_2, rect: w2.b_2) {
    // When node.a.k0 is false the function returns without suspending or touching any parent.
    if ((node as q2.o_2).a.k0) {
      val coordinates = p3.f.w(node)
      val parent: q1.a_2? = if (!(node as q2.o_2).a.k0) {
        null
      } else {
        (p3.f.j(node, q1.g_2.n0) as q1.a_2?) ?: q1.h(node)
      }
      // The safe call turns a missing parent into a no-op. The b2.x_2 value receives both rect and
      // the same coordinates that are passed as the first argument.
      parent?.A(coordinates, b2.x_2(8, rect, coordinates))
    }
  }

  fun q8.z_2.isCartOpenedFromProductDetail(): Boolean {
    // Any null link in the chain makes currentRoute null, and the exact comparison with "CART"
    // then fails.
    val currentRoute = this.c()?.b?.b?.e as String?
    val isCart = currentRoute == "CART"
    val previousRoute = this.b.g()?.b?.b?.e as String?
    val fromProductDetail = previousRoute != null && yr.k.V(previousRoute, "PRODUCT_DETAIL")
    return isCart && fromProductDetail
  }

  fun requestWithTimeout(points: List<*>, handler: j0.h, callback: j0.c_2): r4.k {
    val converted = ArrayList<Any?>()
    val iterator = points.iterator()
    while (iterator.hasNext()) {
      // Each element must be an h0.s0_2, or the cast throws ClassCastException. Its c() value is
      // converted by k0.h.d, and the list order is kept.
      converted.add(k0.h.d((iterator.next() as h0.s0_2).c()))
    }
    // The list is copied into a new ArrayList before k0.l_2 receives it, so later changes to
    // converted do not reach the request.
    val request = k0.l_2(ArrayList(converted), false, nb.e_2.y())
    // The request and callback are wrapped together with 5000L, and both results pass through
    // ab.m_2.y before being returned.
    val timedFuture = ab.m_2.y(hi.g_2(request, callback, 5000L))
    return ab.m_2.y(dg.a_2(timedFuture, handler, points, 4))
  }

  /** Applies fake bold and italic to a platform typeface where the font itself lacks them. */
  fun applyFontSynthesis(synthesis: Int, typeface: Any?, font: e4.a0_2, weight: e4.t_2, style: Int): Any? {
    if (typeface !is Typeface) {
      // A non-Typeface value, null included, is returned as it is, so callers can pass whatever
      // their font loader produced.
      return typeface
    }
    val synthesizeWeight: Boolean
    // Bit 1 of synthesis asks for weight synthesis. It applies only when the requested weight
    // differs from the font's own, reaches the e4.t_2.d threshold, and the font's weight is below
    // that threshold. A font already at or above the threshold is never made heavier.
    if ((synthesis and 1) != 0 && font.b != weight) {
      val boldThreshold = e4.t_2.d
      synthesizeWeight = weight.a(boldThreshold) >= 0 && font.b.a < boldThreshold.a
    } else {
      synthesizeWeight = false
    }
    // Bit 2 asks for style synthesis, and any nonzero style passes this check. Only style == 1
    // becomes italic further down, so a style of 2 with bit 2 set gets past the early return but
    // produces a non-italic typeface.
    val synthesizeStyle = (synthesis and 2) != 0 && style != 0
    if (!synthesizeStyle && !synthesizeWeight) {
      return typeface
    }
    // Before API 28, Typeface.create(Typeface, int) accepts only the style constants NORMAL (0),
    // BOLD (1), ITALIC (2) and BOLD_ITALIC (3). A synthesized weight is therefore reduced to plain
    // bold.
    if (Build.VERSION.SDK_INT < 28) {
      val italic = synthesizeStyle && style == 1
      // Example: synthesis = 3, a weight that passes the check above and style = 1 give 3; the
      // same weight with style = 0 gives 1.
      val targetStyle = if (italic && synthesizeWeight) {
        3
      } else if (synthesizeWeight) {
        1
      } else if (italic) {
        2
      } else {
        0
      }
      return Typeface.create(typeface, targetStyle)
    }
    // From API 28, Typeface.create(Typeface, int, boolean) takes an exact weight. When only italic
    // is synthesized, the font's own weight is passed, so the weight does not change.
    val targetWeight = if (synthesizeWeight) weight.a else font.b.a
    val italic = synthesizeStyle && style == 1
    return Typeface.create(typeface, targetWeight, italic)
  }

  fun toIntArray(collection: Collection<*>): IntArray {
    if (collection is ue.b_2) {
      // Fast path: for a ue.b_2 the slice from index b up to (but not including) c of its backing
      // array a is copied. asIntList builds such an object over a whole array, so a round trip
      // returns a fresh copy of that array.
      return Arrays.copyOfRange(collection.a, collection.b, collection.c)
    }
    val elements = collection.toTypedArray()
    val length = elements.size
    val result = IntArray(length)
    for (index in 0 until length) {
      // Every element must be a non-null Number, or the cast throws. Fractional values are
      // truncated by toInt, for example 2.9 becomes 2.
      result[index] = (elements[index] as Number).toInt()
    }
    return result
  }

  /** Maps the indices 0..14 and 16 to the next number; any other index maps to 0. */
  fun codeForIndex(index: Int): Int {
    return when (index) {
      0 -> 1
      1 -> 2
      2 -> 3
      3 -> 4
      4 -> 5
      5 -> 6
      6 -> 7
      7 -> 8
      8 -> 9
      9 -> 10
      10 -> 11
      11 -> 12
      12 -> 13
      13 -> 14
      14 -> 15
      16 -> 17
      else -> 0
    }
  }

  fun reviewAgreementText(navController: q8.z_2, composer: d2.s_2, changed: Int) {
    composer.e0(946387192)
    // Example: an unchanged navController and changed = 0 give dirty = 2, so (dirty and 3) equals
    // 2 and the second argument to composer.T is false.
    val dirty = (if (composer.h(navController)) 4 else 2) or changed
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
      composer.c0(-1054972602)
      val builder = a4.e_2()
      builder.c(be.d_2.F(R.string.create_review_agreement_first, composer))
      // The CONTRACT annotation with value "contract" is opened here and stays open across the
      // styled literal until builder.d(), so the literal sits inside it.
      builder.f("CONTRACT", "contract")
      val styleIndex = builder.g(
        a4.h0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, l4.l_2.c, null, 61439)
      )
      // The finally block makes builder.e(styleIndex) run with the index returned by builder.g
      // even if the append throws.
      try {
        builder.c("Ayd\u0131nlatma Metni")
      } finally {
        builder.e(styleIndex)
      }
      builder.d()
      builder.c(be.d_2.F(R.string.create_review_agreement_second, composer))
      val text = builder.h()
      composer.q(false)
      // The spacing here uses the same yl.e_2.f value that the other screens use for horizontal
      // padding.
      l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(q2.m_2.a, yl.e_2.f))
      val textStyle = a4.q0_2.a(
        a4.q0_2.a(yl.g_2.H(), 0L, yl.o_2.b.a_3, null, null, 0L, 0L, null, 16777213),
        yl.h.g, 0L, null, null, 0L, a.a_2.z(24), null, 16646142
      )
      // The click lambda is rebuilt when the text or navController check reports true, or on the
      // first pass while the slot still holds the sentinel. Otherwise the stored instance is
      // reused.
      val invalid = composer.f(text) or composer.h(navController)
      var onClick = composer.Q()
      if (invalid || onClick === d2.m_2.a) {
        onClick = ao.e_2(text, navController, 0)
        composer.n0(onClick)
      }
      t1.q0_2.c(text, null, textStyle, false, 0, 0, null, onClick as qr.c_2, composer, 0, 122)
    } else {
      composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
      // The restart lambda receives the caller's changed rather than dirty, so the argument checks
      // are repeated on restart.
      scope.d = ao.f(navController, changed, 0)
    }
  }

  fun borderStroke(width: Float, color: Long): g1.o_2 {
    return g1.o_2(width, x2.k0_2(color))
  }

  fun animatedSheet(
    visible: Boolean,
    content: sm.h?,
    navController: q8.z_2,
    closeSheet: qr.a_2,
    composer: d2.s_2,
    changed: Int,
  ) {
    composer.e0(-889131731)
    var dirty = changed
    // Each argument owns a three-bit slot starting at bit 1: visible at 0x6/0xe, content at 0x30,
    // navController at 0x180 and closeSheet at 0xc00. A slot is checked again only when the caller
    // left it zero.
    if ((changed and 6) == 0) {
      dirty = (if (composer.g(visible)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.h(navController)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.h(closeSheet)) 2048 else 1024)
    }
    // Mask 0x493 selects bit 0 plus the low bit of each slot. 1170 is 2 | 16 | 128 | 1024, the
    // value every slot takes when its check returns false, so the second argument is false only
    // when all four checks returned false and bit 0 is clear.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
      val appConfig: AppVersion = db.i_2.c
        ?: throw IllegalStateException("getAppConfig() called without a app config")
      androidx.compose.animation.a_2.b(
        visible,
        null,
        e1.z_2.b(null, 3).a(e1.z_2.a(f1.e_2.n(8000.0f, 5, null), 14)),
        e1.z_2.c(f1.e_2.o(0, 6, null), 2).a(e1.z_2.d(f1.e_2.o(0, 6, null), 14)),
        null,
        l2.d_2.e(2048318469, em.c_2(content, closeSheet, appConfig, navController), composer),
        composer,
        (dirty and 0xe) or 0x30d80
      )
    } else {
      composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
      scope.d = om.c_2(visible, content, navController, closeSheet, changed)
    }
  }

  fun createReviewContent(
    navController: q8.z_2,
    primaryId: String?,
    secondaryId: String?,
    composer: d2.s_2,
    changed: Int,
  ) {
    val startAlignment = q2.c_2.j0
    composer.e0(1275700266)
    // All three argument slots are computed regardless of changed: navController in bits 1–3,
    // primaryId in 4–6 and secondaryId in 7–9. Mask 0x93 against 146 (2 | 16 | 128) tests them the
    // same way animatedSheet does.
    val dirty = changed or (if (composer.h(navController)) 4 else 2) or
      (if (composer.f(primaryId)) 32 else 16) or (if (composer.f(secondaryId)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
      var scopeValue = composer.Q()
      val empty = d2.m_2.a
      if (scopeValue === empty) {
        // The coroutine scope is created on the first pass and stored, so the send action launches
        // into the same scope on every later pass.
        scopeValue = d2.a0_2.o(composer)
        composer.n0(scopeValue)
      }
      val coroutineScope = scopeValue as bs.c0_2
      val context = composer.j(q3.p0_2.b) as Context
      val storeOwner = h6.a_2.a(composer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
      val extras: g6.c_2 = if (storeOwner is androidx.lifecycle.k) storeOwner.d() else g6.a_2.b
      val viewModel = ab.p_2.J(ao.j_2::class, storeOwner, null, extras, composer) as ao.j_2
      var ratingValue = composer.Q()
      if (ratingValue === empty) {
        // The rating starts at 0, the comment at "" and the hide-name flag at false. All three are
        // stored once, so their values survive later passes until this screen leaves the
        // composition.
        ratingValue = d2.j1_2(0)
        composer.n0(ratingValue)
      }
      val ratingState = ratingValue as d2.j1_2
      var commentValue = composer.Q()
      if (commentValue === empty) {
        commentValue = d2.a0_2.x("")
        composer.n0(commentValue)
      }
      val commentState = commentValue as d2.e1_2
      var hideNameValue = composer.Q()
      if (hideNameValue === empty) {
        hideNameValue = d2.a0_2.x(false)
        composer.n0(hideNameValue)
      }
      val hideNameState = hideNameValue as d2.e1_2

      // Outer column
      val verticalArrangement = l1.i_2.c
      val outerPolicy = l1.q_2.a(verticalArrangement, startAlignment, composer, 0)
      val outerKeyHash = composer.T.hashCode()
      val outerLocals = composer.l()
      val baseModifier = q2.m_2.a
      val outerMaterialized = q2.a_2.c(composer, baseModifier)
      val nodeFactory = p3.j_2.b
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      val setMeasurePolicy = p3.j_2.f
      d2.a0_2.C(composer, outerPolicy, setMeasurePolicy)
      val setLocals = p3.j_2.e
      d2.a0_2.C(composer, outerLocals, setLocals)
      val setKeyHash = p3.j_2.g
      // The key-hash setter runs on the first emission, when composer.S is true, or when the
      // stored value differs from the current hash. Otherwise it is skipped.
      if (composer.S || composer.Q() != outerKeyHash) {
        unnamed.a_2.x(outerKeyHash, composer, outerKeyHash, setKeyHash)
      }
      val setModifier = p3.j_2.d
      d2.a0_2.C(composer, outerMaterialized, setModifier)

      // Scrollable column taking the remaining height
      if (!(1.0f > 0.0)) {
        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
      }
      val weightElement = LayoutWeightElement(1.0f, true)
      val horizontalPadding = yl.e_2.f
      // The weighted, horizontally padded modifier is wrapped again with w9.y_2.G, using the
      // object that w9.y_2.D(composer) returns.
      val scrollModifier = w9.y_2.G(
        androidx.compose.foundation.layout.b_2.l(weightElement, horizontalPadding, 0.0f, 2),
        w9.y_2.D(composer)
      )
      val scrollPolicy = l1.q_2.a(verticalArrangement, startAlignment, composer, 0)
      val scrollKeyHash = composer.T.hashCode()
      val scrollLocals = composer.l()
      val scrollMaterialized = q2.a_2.c(composer, scrollModifier)
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      d2.a0_2.C(composer, scrollPolicy, setMeasurePolicy)
      d2.a0_2.C(composer, scrollLocals, setLocals)
      if (composer.S || composer.Q() != scrollKeyHash) {
        unnamed.a_2.x(scrollKeyHash, composer, scrollKeyHash, setKeyHash)
      }
      d2.a0_2.C(composer, scrollMaterialized, setModifier)
      val infoText = be.d_2.F(R.string.create_review_info_box_description, composer)
      wk.f.p(wk.b1_2.Neutral, 0, wk.a1_2.Card, null, infoText, null, 0.0f, 0L, 0.0f, null, null, null, composer, 390, 4074)
      p8_2.b(
        r2.a_2.g(baseModifier, yl.e_2.g, composer, R.string.give_poiınt, composer), null, 0L, 0L, 0L, null, null, 0L, 0,
        false, 0, 0, null,
        a4.q0_2.a(
          a4.q0_2.a(yl.f.I(), 0L, yl.j_2.b.a_3, null, null, 0L, 0L, null, 16777213), yl.h.b, 0L,
          null, null, 0L, 0L, null, 16777214
        ),
        composer, 0, 0, 65534
      )
      l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(baseModifier, yl.e_2.i))

      // Row of rating stars
      val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
      val starsPolicy = l1.e1_2.a(l1.i_2.h(horizontalPadding), q2.c_2.g0, composer, 0)
      val starsKeyHash = composer.T.hashCode()
      val starsLocals = composer.l()
      val starsMaterialized = q2.a_2.c(composer, fillModifier)
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      d2.a0_2.C(composer, starsPolicy, setMeasurePolicy)
      d2.a0_2.C(composer, starsLocals, setLocals)
      if (composer.S || composer.Q() != starsKeyHash) {
        unnamed.a_2.x(starsKeyHash, composer, starsKeyHash, setKeyHash)
      }
      d2.a0_2.C(composer, starsMaterialized, setModifier)
      composer.c0(1663743253)
      var starIndex = 0
      // Five stars are drawn, and a star is filled when its 1-based number is at most the rating.
      // Example: with a rating of 3, stars 1–3 use filled_star_icon and stars 4–5 use
      // outlined_star_icon. A rating of 0 leaves all five outlined.
      while (starIndex < 5) {
        val rating = ratingState.h()
        val starNumber = starIndex + 1
        val painter = dr.a0_2.b0(
          if (starNumber <= rating) R.drawable.filled_star_icon else R.drawable.outlined_star_icon,
          0,
          composer
        )
        val starTint = x2.f0_2.d(4294490368L)
        val starModifier = androidx.compose.foundation.layout.c_2.g(baseModifier, yl.e_2.k)
        val indexChanged = composer.d(starIndex)
        var onStarClick = composer.Q()
        // Each star's lambda receives its 0-based starIndex together with ratingState. It is
        // rebuilt only when composer.d(starIndex) reports true or the slot holds the sentinel.
        if (indexChanged || onStarClick === empty) {
          onStarClick = ao.a_2(starIndex, ratingState)
          composer.n0(onStarClick)
        }
        // The empty string is passed as the content description for every star.
        q3_2.a(painter, "", db.i_2.F(starModifier, onStarClick as qr.a_2, composer), starTint, composer, 3120, 0)
        starIndex = starNumber
      }
      composer.q(false)
      composer.q(true)

      // The comment state's value is cast to String, so anything else stored in that state throws
      // ClassCastException.
      val comment = r2.a_2.d(baseModifier, yl.e_2.k, composer, commentState) as String
      val keyboardOptions = t1.t0_2(1, 0, 123)
      var onCommentChange = composer.Q()
      if (onCommentChange === empty) {
        onCommentChange = ao.b_2(commentState, 0)
        composer.n0(onCommentChange)
      }
      wk.f.B(
        R.string.your_comment, null, comment, null, R.string.commnet_placeholder, null, keyboardOptions, null,
        onCommentChange as qr.c_2, composer, 102236160, 170
      )
      val sectionSpacing = yl.e_2.h
      l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(baseModifier, sectionSpacing))
      // fullName and email are read again from ol.h.a() on each pass. Their change callbacks
      // (a4.i_2 with 27 and 28) capture no state from this screen.
      val fullName = ol.h.a().fullName
      val fieldTextColor = yl.h.c
      var onNameChange = composer.Q()
      if (onNameChange === empty) {
        onNameChange = a4.i_2(27)
        composer.n0(onNameChange)
      }
      wk.f.q(
        null, R.string.name_surname_label, null, null, false, true, fullName, fieldTextColor, null, null, null, null,
        null, 0L, null, onNameChange as qr.c_2, null, null, null, null, null, composer, 221184, 12582912, 0, 8257293
      )
      l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(baseModifier, yl.e_2.d))
      val email = ol.h.a().email
      var onEmailChange = composer.Q()
      if (onEmailChange === empty) {
        onEmailChange = a4.i_2(28)
        composer.n0(onEmailChange)
      }
      wk.f.q(
        null, R.string.email_address_label, null, null, false, true, email, fieldTextColor, null, null, null, null,
        null, 0L, null, onEmailChange as qr.c_2, null, null, null, null, null, composer, 221184, 12582912, 0, 8257293
      )
      val hideName = r2.a_2.d(baseModifier, sectionSpacing, composer, hideNameState) as Boolean
      val hideNameLabel = be.d_2.F(R.string.not_show_name, composer)
      var onHideNameChange = composer.Q()
      if (onHideNameChange === empty) {
        onHideNameChange = ao.b_2(hideNameState, 1)
        composer.n0(onHideNameChange)
      }
      wk.f.i(
        false, hideName, null, hideNameLabel, null, 0L, true, "nameCheckBox", onHideNameChange as qr.c_2,
        composer, 114819072, 53
      )
      // Only navController's slot (dirty and 0xe) is passed on, and it matches the slot layout
      // reviewAgreementText uses for its first argument.
      reviewAgreementText(navController, composer, dirty and 0xe)
      g1.b1_2.t(baseModifier, sectionSpacing, composer, true)
      wk.f.m(0L, composer, 0, 1)
      l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(baseModifier, yl.e_2.g))

      // Bottom column with the send button
      val buttonModifier = androidx.compose.foundation.layout.b_2.l(baseModifier, yl.e_2.f, 0.0f, 2)
      val buttonPolicy = l1.q_2.a(l1.i_2.c, startAlignment, composer, 0)
      val buttonKeyHash = composer.T.hashCode()
      val buttonLocals = composer.l()
      val buttonMaterialized = q2.a_2.c(composer, buttonModifier)
      val buttonNodeFactory = p3.j_2.b
      composer.g0()
      if (composer.S) {
        composer.k(buttonNodeFactory)
      } else {
        composer.q0()
      }
      d2.a0_2.C(composer, buttonPolicy, p3.j_2.f)
      d2.a0_2.C(composer, buttonLocals, p3.j_2.e)
      val buttonSetKeyHash = p3.j_2.g
      if (composer.S || composer.Q() != buttonKeyHash) {
        unnamed.a_2.x(buttonKeyHash, composer, buttonKeyHash, buttonSetKeyHash)
      }
      d2.a0_2.C(composer, buttonMaterialized, p3.j_2.d)
      val buttonSize = wk.k1_2.Small
      // The send lambda is rebuilt when any captured object's check reports true or when the
      // primaryId or secondaryId slot holds 32 or 256. Example: a changed primaryId sets (dirty
      // and 0x70) to 32. The three states are captured as objects, so a click reads their current
      // values.
      val sendInvalid = composer.h(coroutineScope) or composer.h(viewModel) or ((dirty and 0x70) == 32) or
        ((dirty and 0x380) == 256) or composer.h(context) or composer.h(navController)
      var onSend = composer.Q()
      if (sendInvalid || onSend === empty) {
        val sendAction = ao.c_2(
          coroutineScope, viewModel, primaryId, secondaryId, ratingState, commentState, hideNameState, context,
          navController
        )
        composer.n0(sendAction)
        onSend = sendAction
      }
      wk.f.h(
        buttonSize, null, false, R.string.send, null, null, null, null, null, false, false, "sendButton",
        onSend as qr.a_2, composer, 6, 384, 4086
      )
      composer.q(true)
      g1.b1_2.t(baseModifier, yl.e_2.e, composer, true)
    } else {
      composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
      scope.d = ao.d_2(navController, primaryId, secondaryId, changed, 0)
    }
  }

  fun itemListScreen(changed: Int, composer: d2.s_2, viewModel: jm.p_2, navController: q8.z_2) {
    composer.e0(717502365)
    // Here changed is the first parameter, while the slots still follow the checks: navController
    // in bits 1–3 and viewModel in 4–6. Mask 0x13 against 18 (2 | 16) decides whether the body
    // runs.
    val dirty = (if (composer.h(navController)) 4 else 2) or changed or (if (composer.f(viewModel)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
      val context = composer.j(q3.p0_2.b) as Context
      val primaryState = rd.b_2.e0(viewModel.g, composer)
      val secondaryState = rd.b_2.e0(viewModel.k_2, composer)
      val sheetState: n6_2 = b3_2.y(6, 2, composer, true)
      val sourceState = rd.b_2.e0(viewModel.e, composer)
      var itemsValue = composer.Q()
      val empty = d2.m_2.a
      if (itemsValue === empty) {
        // The item list starts empty and the selection starts null until the effects or callbacks
        // fill them.
        itemsValue = d2.a0_2.x(emptyList<Any?>())
        composer.n0(itemsValue)
      }
      val itemsState = itemsValue as d2.e1_2
      var selectedValue = composer.Q()
      if (selectedValue === empty) {
        selectedValue = d2.a0_2.x(null)
        composer.n0(selectedValue)
      }
      val selectedState = selectedValue as d2.e1_2
      // The load lambda is rebuilt when the source state, the viewModel slot or the context
      // reports a change.
      val loadInvalid = composer.f(sourceState) or ((dirty and 0x70) == 32) or composer.h(context)
      var loadEffect = composer.Q()
      if (loadInvalid || loadEffect === empty) {
        val effect = jm.f(sourceState, viewModel, context, null, 3)
        composer.n0(effect)
        loadEffect = effect
      }
      // The load effect is registered with the constant key Unit, while the merge effect below is
      // keyed on the current source list value.
      d2.a0_2.f(composer, Unit, loadEffect as qr.e_2)
      val sourceItems = sourceState.value as List<*>
      val mergeInvalid = composer.f(sourceState) or composer.f(primaryState) or composer.f(secondaryState)
      var mergeEffect = composer.Q()
      if (mergeInvalid || mergeEffect === empty) {
        // The merge lambda captures the source, primary and secondary states along with
        // itemsState, and it is rebuilt when any of the first three reports a change.
        val effect = aq.d_2(sourceState, primaryState, secondaryState, itemsState, null)
        composer.n0(effect)
        mergeEffect = effect
      }
      d2.a0_2.f(composer, sourceItems, mergeEffect as qr.e_2)
      ml.f.a_3.d(
        itemsState.value as List<*>,
        null,
        l2.d_2.e(-702810487, mp.a_2(navController, 5), composer),
        l2.d_2.e(-1347859930, pn.a_2(navController, viewModel, sheetState, context, selectedState, itemsState), composer),
        composer,
        28032,
        2
      )
    } else {
      composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
      scope.d = jm.d_2(navController, viewModel, changed, 10)
    }
  }

  fun createDensity(context: Context): m4.e_2 {
    val fontScale = context.resources.configuration.fontScale
    return m4.e_2(
      context.resources.displayMetrics.density,
      fontScale,
      n4.b_2.a(fontScale) ?: m4.n_2(fontScale)
    )
  }

  fun menuGrid(navController: q8.z_2, composer: d2.s_2, changed: Int) {
    composer.e0(-1365038173)
    val dirty = (if (composer.h(navController)) 4 else 2) or changed
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
      val appConfig: AppVersion = db.i_2.c
        ?: throw IllegalStateException("getAppConfig() called without a app config")
      appConfig.crmDown
      val columnPolicy = l1.q_2.a(l1.i_2.g(yl.e_2.e), q2.c_2.j0, composer, 0)
      val keyHash = composer.T.hashCode()
      val locals = composer.l()
      val materialized = q2.a_2.c(composer, q2.m_2.a)
      val nodeFactory = p3.j_2.b
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      d2.a0_2.C(composer, columnPolicy, p3.j_2.f)
      d2.a0_2.C(composer, locals, p3.j_2.e)
      val setKeyHash = p3.j_2.g
      if (composer.S || composer.Q() != keyHash) {
        unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
      }
      d2.a0_2.C(composer, materialized, p3.j_2.d)
      // Three rows are emitted, each with two cells built by ao.f(navController, n) for n from 14
      // to 19. The restart lambda uses the same factory with 20.
      twoColumnRow(
        l2.d_2.e(-1278758044, ao.f(navController, 14), composer),
        l2.d_2.e(-12687259, ao.f(navController, 15), composer),
        composer,
        54
      )
      twoColumnRow(
        l2.d_2.e(1468763981, ao.f(navController, 16), composer),
        l2.d_2.e(-1607923698, ao.f(navController, 17), composer),
        composer,
        54
      )
      twoColumnRow(
        l2.d_2.e(1712300844, ao.f(navController, 18), composer),
        l2.d_2.e(-1364386835, ao.f(navController, 19), composer),
        composer,
        54
      )
      composer.q(true)
    } else {
      composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
      scope.d = ao.f(navController, changed, 20)
    }
  }

  fun twoColumnRow(startContent: l2.c_2, endContent: l2.c_2, composer: d2.s_2, changed: Int) {
    // Both cells receive 6 as their changed value no matter what the caller passed.
    val childChanged = 6
    composer.e0(2116605725)
    if (composer.T(changed and 1, (changed and 0x13) != 18)) {
      val spacing = yl.e_2.f
      val rowArrangement = l1.i_2.g(spacing)
      val baseModifier = q2.m_2.a
      val rowModifier = androidx.compose.foundation.layout.b_2.l(baseModifier, spacing, 0.0f, 2)
      val rowPolicy = l1.e1_2.a(rowArrangement, q2.c_2.g0, composer, 0)
      val rowKeyHash = composer.T.hashCode()
      val rowLocals = composer.l()
      val rowMaterialized = q2.a_2.c(composer, rowModifier)
      val nodeFactory = p3.j_2.b
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      val setMeasurePolicy = p3.j_2.f
      d2.a0_2.C(composer, rowPolicy, setMeasurePolicy)
      val setLocals = p3.j_2.e
      d2.a0_2.C(composer, rowLocals, setLocals)
      val setKeyHash = p3.j_2.g
      if (composer.S || composer.Q() != rowKeyHash) {
        unnamed.a_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      val setModifier = p3.j_2.d
      d2.a0_2.C(composer, rowMaterialized, setModifier)
      val rowScope = l1.h1_2.a

      // Start cell
      val startModifier = rowScope.a(baseModifier, 1.0f)
      val columnArrangement = l1.i_2.c
      val startAlignment = q2.c_2.j0
      val startPolicy = l1.q_2.a(columnArrangement, startAlignment, composer, 0)
      val startKeyHash = composer.T.hashCode()
      val startLocals = composer.l()
      val startMaterialized = q2.a_2.c(composer, startModifier)
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      d2.a0_2.C(composer, startPolicy, setMeasurePolicy)
      d2.a0_2.C(composer, startLocals, setLocals)
      if (composer.S || composer.Q() != startKeyHash) {
        unnamed.a_2.x(startKeyHash, composer, startKeyHash, setKeyHash)
      }
      d2.a0_2.C(composer, startMaterialized, setModifier)
      startContent.invoke(composer, childChanged)
      composer.q(true)

      // End cell
      val endModifier = rowScope.a(baseModifier, 1.0f)
      val endPolicy = l1.q_2.a(columnArrangement, startAlignment, composer, 0)
      val endKeyHash = composer.T.hashCode()
      val endLocals = composer.l()
      val endMaterialized = q2.a_2.c(composer, endModifier)
      composer.g0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.q0()
      }
      d2.a0_2.C(composer, endPolicy, setMeasurePolicy)
      d2.a0_2.C(composer, endLocals, setLocals)
      if (composer.S || composer.Q() != endKeyHash) {
        unnamed.a_2.x(endKeyHash, composer, endKeyHash, setKeyHash)
      }
      d2.a0_2.C(composer, endMaterialized, setModifier)
      endContent.invoke(composer, childChanged)
      composer.q(true)
      // The q(true) after each cell plus this extra one follow the three g0 calls made for the row
      // and its two cells.
      composer.q(true)
    } else {
      composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
      scope.d = d2.t_2(startContent, changed, 10, endContent)
    }
  }

  fun storeOrderDetailContent(
    detail: StoreOrderDetail?,
    actions: qp.f?,
    navController: q8.z_2,
    origin: String?,
    composer: d2.s_2,
    changed: Int,
  ) {
    composer.e0(1650186322)
    var dirty = changed
    if ((changed and 6) == 0) {
      dirty = (if (composer.h(detail)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
      // When the caller set bit 0x40, actions is checked with composer.h; otherwise it is checked
      // with composer.f.
      val actionsChanged = if ((changed and 0x40) == 0) composer.f(actions) else composer.h(actions)
      dirty = dirty or (if (actionsChanged) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.h(navController)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.f(origin)) 2048 else 1024)
    }
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
      // A null detail still opens and closes a group, under a different key from the non-null
      // branch, so the two branches never share group state.
      if (detail == null) {
        composer.c0(505327191)
        composer.q(false)
      } else {
        composer.c0(505327192)
        // The multiple-consignments info card appears only with two or more consignments. Zero or
        // one consignment opens an empty group.
        if (detail.consignments.size > 1) {
          composer.c0(728128093)
          val padding = yl.e_2.f
          val cardModifier = fg.u1_2.G(
            androidx.compose.foundation.layout.b_2.m(
              androidx.compose.foundation.layout.b_2.l(q2.m_2.a, padding, 0.0f, 2),
              0.0f, 0.0f, 0.0f, padding, 7
            ),
            6,
            s1.e_2.a(12),
            28
          )
          val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
          val keyHash = composer.T.hashCode()
          val locals = composer.l()
          val materialized = q2.a_2.c(composer, cardModifier)
          val nodeFactory = p3.j_2.b
          composer.g0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.q0()
          }
          d2.a0_2.C(composer, columnPolicy, p3.j_2.f)
          d2.a0_2.C(composer, locals, p3.j_2.e)
          val setKeyHash = p3.j_2.g
          if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
          }
          d2.a0_2.C(composer, materialized, p3.j_2.d)
          val infoText = be.d_2.F(R.string.multiple_consignments_info, composer)
          wk.f.p(wk.b1_2.Neutral, 0, wk.a1_2.Card, null, infoText, null, 0.0f, 0L, 0.0f, null, null, null, composer, 390, 4074)
          composer.q(true)
          composer.q(false)
        } else {
          composer.c0(728654721)
          composer.q(false)
        }
        // An empty returnRequests list is treated like null, so the return-request section is
        // skipped.
        val returnRequests: List<ReturnRequest>? = detail.returnRequests.takeIf { it.isNotEmpty() }
        if (returnRequests == null) {
          composer.c0(728714612)
          composer.q(false)
        } else {
          composer.c0(728714613)
          // Actions and navController keep their slots (0x70 and 0x380), and 0x40 is added.
          i0.d_2.n(returnRequests, actions, navController, composer, (dirty and 0x70) or 0x40 or (dirty and 0x380))
          composer.q(false)
        }
        a.a_2.b(detail.status, composer, 0)
        composer.c0(986155840)
        for (consignment in detail.consignments) {
          val type = DeliveryType.STORE
          // A consignment without its own status shows the order's status. Every consignment is
          // rendered with DeliveryType.STORE.
          val status = consignment.status ?: detail.status
          val trackingNumber = consignment.trackingNumber
          val storeCode = detail.storeCode
          val storeName = detail.storeName
          val consignmentItems = consignment.items
          val orderItems = detail.items
          // Shifting right by 3 moves actions from bits 4–6 to 1–3, navController from 7–9 to 4–6
          // and origin from 10–12 to 7–9. Example: a changed actions value of 32 arrives as 4.
          val shifted = dirty shr 3
          w9.y_2.j(
            trackingNumber, null, consignment, status, type, null, storeCode, storeName, consignmentItems, orderItems,
            actions, navController, origin, composer, 221232,
            8 or (shifted and 0xe) or (shifted and 0x70) or (shifted and 0x380)
          )
        }
        composer.q(false)
        val canCancel = detail.canCancel
        val unableToCancelReason = detail.unableToCancelReason
        val type = DeliveryType.STORE
        // Shifting left by 3 puts actions (bits 4–6) into bits 7–9 and origin (bits 10–12) into
        // bits 13–15. dirty shl 9 puts navController (7–9) into 16–18, matching their positions as
        // the third, fifth and sixth arguments.
        val shiftedLeft = dirty shl 3
        x9.t_2.e(
          canCancel, unableToCancelReason, actions, type, origin, navController, composer,
          (shiftedLeft and 0x380) or 0xe00 or (0xe000 and shiftedLeft) or ((dirty shl 9) and 0x70000)
        )
        // (shiftedLeft and 0x1c00) carries navController's slot into bits 10–12, its position as
        // the fourth argument.
        zb.a_2.d(detail.consignments, detail.items, detail.status, navController, composer, shiftedLeft and 0x1c00)
        val orderId = detail.orderId
        val createdAt = detail.createdAt
        // Each amount is formatted by ml.f.o and suffixed with " TL". A null result from yr.r_2.T
        // for shipping falls back to 0L, so the shipping line never shows null.
        val cardAmount = ml.f.o(detail.amountToPayWithCard) + " TL"
        val pointsAmount = ml.f.o(detail.amountToPayWithPoints) + " TL"
        val priceAfterPromotions = detail.totalPriceStr.priceAfterPromotions
        val gratisCardDiscountStr = detail.gratisCardDiscountStr
        val promotionsText = vm.a_2.a(detail.appliedPromotions)
        val creditCardAmount = ml.f.o(detail.amountToPayWithCreditCard) + " TL"
        val productCount = detail.productCount.toString()
        val shippingTotal = yr.r_2.T(detail.shippingInfo.shippingTotalAmount)
        dr.a0_2.g(
          orderId, createdAt, cardAmount, pointsAmount, priceAfterPromotions, gratisCardDiscountStr, creditCardAmount,
          promotionsText, productCount, ml.f.o(shippingTotal ?: 0L) + " TL", detail.appliedPromotions, composer, 0
        )
        ab.i_2.i(
          detail.storeAddress.name, detail.storeAddress.addressText,
          detail.invoiceAddress.addressName, ml.f.i(detail.invoiceAddress),
          detail.recipient, composer, 0, 0
        )
        ab.m_2.d(
          navController, detail.orderId, detail.consignments, detail.salesContractFile,
          detail.status, composer, (dirty shr 6) and 0xe
        )
        composer.q(false)
      }
    } else {
      composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
      scope.d = cn.b_2(detail, actions, navController, origin, changed, 5)
    }
  }

  fun toEventBundles(events: ArrayList<*>): ArrayList<Bundle> {
    val bundles = ArrayList<Bundle>()
    val size = events.size
    var index = 0
    while (index < size) {
      // Each element must be an ne.l_2, or the cast throws. Output order follows input order, and
      // an empty list gives an empty result.
      val event = events[index] as ne.l_2
      index++
      val bundle = Bundle()
      // Field a is stored under "event_type" as an int and field b under "event_timestamp" as a
      // long, so readers must use those keys and types.
      bundle.putInt("event_type", event.a)
      bundle.putLong("event_timestamp", event.b)
      bundles.add(bundle)
    }
    return bundles
  }

  fun asIntList(vararg values: Int): List<*> {
    if (values.isEmpty()) {
      // An empty vararg returns Collections.emptyList(), which does not accept additions.
      return Collections.emptyList<Int>()
    }
    // The list covers positions 0 until values.size of the vararg array, which is the range
    // toIntArray copies on its fast path.
    return ue.b_2(0, values.size, values)
  }

  /** Suspends until the lifecycle has reached at least the STARTED state. */
  suspend fun awaitStarted(lifecycle: androidx.lifecycle.s0_2) {
    // The lifecycle states are compared by enum order, so any state at or after STARTED returns at
    // once without registering an observer.
    if (lifecycle.g() >= androidx.lifecycle.p_2.STARTED) {
      return
    }
    var observer: xa.c_2? = null
    try {
      suspendCancellableCoroutine<Unit> { continuation ->
        val startObserver = xa.c_2(continuation)
        // The observer is saved before it is added, so the finally block can remove it whether the
        // coroutine resumes, is cancelled or fails.
        observer = startObserver
        lifecycle.a(startObserver)
      }
    } finally {
      // If cancellation happens before the block runs, observer is still null and nothing is
      // removed.
      observer?.let { lifecycle.j(it) }
    }
  }

  fun checkedCast(value: Long): Int {
    val result = value.toInt()
    // The round trip detects overflow. Example: 2147483648L becomes -2147483648, which differs
    // from the input, so false is passed together with the message and the value.
    dr.a0_2.r(value, "Out of range: %s", result.toLong() == value)
    return result
  }

  /** Closes or releases the resource, attaching any close failure to the given cause. */
  fun closeFinally(resource: o9.c_2?, cause: Throwable?) {
    if (resource != null) {
      // With a cause, closing goes through g1.b1_2.s, and any close failure is passed to fg.u1_2.t
      // together with the cause instead of being thrown. The type dispatch below is skipped.
      if (cause != null) {
        try {
          g1.b1_2.s(resource)
        } catch (closeException: Throwable) {
          fg.u1_2.t(cause, closeException)
        }
        return
      }
      // AutoCloseable is checked first, so on platform versions where TypedArray,
      // MediaMetadataRetriever or MediaDrm implement it, close() is called instead of recycle() or
      // release().
      if (resource is AutoCloseable) {
        resource.close()
      } else if (resource is ExecutorService) {
        // The common ForkJoinPool is left running; shutting it down would affect every other user
        // of it.
        if (resource !== ForkJoinPool.commonPool()) {
          var terminated = resource.isTerminated
          if (!terminated) {
            resource.shutdown()
            var interrupted = false
            while (!terminated) {
              try {
                // The wait repeats in one-day steps until termination, so this can block for as
                // long as the tasks take to finish.
                terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
              } catch (e: InterruptedException) {
                // The first interrupt escalates to shutdownNow. Waiting then continues, and the
                // interrupt flag is restored only after termination.
                if (!interrupted) {
                  resource.shutdownNow()
                  interrupted = true
                }
              }
            }
            if (interrupted) {
              Thread.currentThread().interrupt()
            }
          }
        }
      } else if (resource is TypedArray) {
        resource.recycle()
      } else if (resource is MediaMetadataRetriever) {
        resource.release()
      } else {
        val drm = resource as Any
        if (drm !is MediaDrm) {
          // Any other type fails the MediaDrm check and throws IllegalArgumentException.
          throw IllegalArgumentException()
        }
        drm.release()
      }
    }
  }

  fun computeScrollExtent(
    state: c9.p0_2,
    orientation: c9.x_2,
    startChild: View?,
    endChild: View?,
    layoutManager: c9.g0_2,
    smoothScrollbarEnabled: Boolean,
  ): Int {
    // This returns 0 when layoutManager.u() is 0, when state.b() is 0 or when either child is
    // null. computeScrollOffset and computeScrollRange use the same guard.
    if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
      if (!smoothScrollbarEnabled) {
        // Without smooth scrolling, the extent is the number of positions between the two
        // children's C values, inclusive. Example: 3 and 7 give 5.
        return Math.abs(c9.g0_2.C(startChild) - c9.g0_2.C(endChild)) + 1
      }
      val extent = orientation.d(endChild) - orientation.g(startChild)
      // With smooth scrolling, the difference d(endChild) - g(startChild) is capped by
      // orientation.n().
      return Math.min(orientation.n(), extent)
    }
    return 0
  }

  fun computeScrollOffset(
    state: c9.p0_2,
    orientation: c9.x_2,
    startChild: View?,
    endChild: View?,
    layoutManager: c9.g0_2,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean,
  ): Int {
    if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
      val minPosition = Math.min(c9.g0_2.C(startChild), c9.g0_2.C(endChild))
      val maxPosition = Math.max(c9.g0_2.C(startChild), c9.g0_2.C(endChild))
      val itemsBefore = if (reverseLayout) {
        // In reverse layout, the count is taken from the far end. Example: state.b() = 100 and C
        // values 10 and 14 give 100 - 14 - 1 = 85, while the normal layout gives 10. Both results
        // are clamped to at least 0.
        Math.max(0, state.b() - maxPosition - 1)
      } else {
        Math.max(0, minPosition)
      }
      if (!smoothScrollbarEnabled) {
        return itemsBefore
      }
      val laidOutArea = Math.abs(orientation.d(endChild) - orientation.g(startChild))
      val itemRange = Math.abs(c9.g0_2.C(startChild) - c9.g0_2.C(endChild)) + 1
      // The items before the first child are scaled by the average size per laid-out item, then
      // the m() - g(startChild) term is added. Example: an area of 500 over 5 items is 100 each,
      // so 10 items before give 1000 plus that term.
      return Math.round(
        itemsBefore * (laidOutArea.toFloat() / itemRange) + (orientation.m() - orientation.g(startChild))
      )
    }
    return 0
  }

  fun computeScrollRange(
    state: c9.p0_2,
    orientation: c9.x_2,
    startChild: View?,
    endChild: View?,
    layoutManager: c9.g0_2,
    smoothScrollbarEnabled: Boolean,
  ): Int {
    if (layoutManager.u() != 0 && state.b() != 0 && startChild != null && endChild != null) {
      if (!smoothScrollbarEnabled) {
        return state.b()
      }
      val laidOutArea = orientation.d(endChild) - orientation.g(startChild)
      val itemRange = Math.abs(c9.g0_2.C(startChild) - c9.g0_2.C(endChild)) + 1
      // The laid-out size per item is multiplied by the total count and truncated. Example: 500 /
      // 5 * 100 = 10000. This uses the same per-item average as the offset, so offset and range
      // stay proportional.
      return (laidOutArea.toFloat() / itemRange * state.b()).toInt()
    }
    return 0
  }

  /** Returns the offset component along the main axis of the state's orientation. */
  fun mainAxisOffset(state: p1.x_2): Float {
    if (state.k().e == i1.s0_2.Horizontal) {
      return w2.a_2.e(state.o())
    }
    return w2.a_2.f(state.o())
  }

  fun findViewsByPath(view: View?, path: List<*>, index: Int, childIndex: Int, mapKey: String): ArrayList<db.e_2> {
    // Keys build up by depth. Example: mapKey "root" with childIndex 2 gives "root.2", and that
    // view's child at position 0 gets "root.2.0".
    val currentKey = "$mapKey.$childIndex"
    val matches = ArrayList<db.e_2>()
    if (view != null) {
      // Once the index passes the end of the path, the view itself counts as a match.
      if (index >= path.size) {
        matches.add(db.e_2(view, currentKey))
      } else {
        val component = path[index] as eb.c_2
        val className = component.a
        // ".." moves the search to the parent's visible children, including this view, at the next
        // path index. It returns without descending into this view.
        if (className == "..") {
          val parent: ViewParent? = view.parent
          if (parent is ViewGroup) {
            val siblings = getVisibleChildren(parent)
            val siblingCount = siblings.size
            for (siblingIndex in 0 until siblingCount) {
              matches.addAll(findViewsByPath(siblings[siblingIndex], path, index + 1, siblingIndex, currentKey))
            }
          }
          return matches
        }
        // "." accepts the current view and returns, so no later path components are checked below
        // it.
        if (className == ".") {
          matches.add(db.e_2(view, currentKey))
          return matches
        }
        val requiredIndex = component.b
        val matchBitmask = component.h
        // A required index of -1 accepts any position. Positions are counted among visible
        // siblings only, as getVisibleChildren returns them.
        if (requiredIndex != -1 && childIndex != requiredIndex) {
          return matches
        }
        // If the canonical class name differs, the match can still succeed, but only for a
        // component name containing "android." whose last dot-separated part equals the view's
        // simple class name.
        if (view.javaClass.canonicalName != className) {
          val pattern = Pattern.compile(".*android\\..*")
          if (!pattern.matcher(className).matches()) {
            return matches
          }
          val parts = yr.k.q0(component.a, arrayOf("."), 0, 6)
          if (parts.isEmpty()) {
            return matches
          }
          val simpleName = parts[parts.size - 1] as String
          if (view.javaClass.simpleName != simpleName) {
            return matches
          }
        }
        // Bits of component.h select the checks: 1 for id, 2 for text, 8 for content description,
        // 0x10 for hint and 4 for tag. A component with no bits set matches on class and position
        // alone.
        if ((matchBitmask and 1) > 0 && component.c != view.id) {
          return matches
        }
        if ((matchBitmask and 2) > 0) {
          val expectedText = component.d
          val text = eb.e_2.i(view)
          val hashedText = sb.f0_2.e(sb.f0_2.L(text))
          // Each text-like check accepts either the raw value or its sb.f0_2.e(sb.f0_2.L(...))
          // form, so the path may hold either one.
          if (expectedText != text && expectedText != hashedText) {
            return matches
          }
        }
        var tagText = ""
        if ((matchBitmask and 8) > 0) {
          val expectedDescription = component.f
          // A null content description is compared as "", and a null tag likewise keeps tagText at
          // "".
          val description = if (view.contentDescription == null) {
            ""
          } else {
            view.contentDescription.toString()
          }
          val hashedDescription = sb.f0_2.e(sb.f0_2.L(description))
          if (expectedDescription != description && expectedDescription != hashedDescription) {
            return matches
          }
        }
        if ((matchBitmask and 0x10) > 0) {
          val expectedHint = component.g
          val hint = eb.e_2.g(view)
          val hashedHint = sb.f0_2.e(sb.f0_2.L(hint))
          if (expectedHint != hint && expectedHint != hashedHint) {
            return matches
          }
        }
        if ((matchBitmask and 4) > 0) {
          val expectedTag = component.e
          if (view.tag != null) {
            tagText = view.tag.toString()
          }
          val hashedTag = sb.f0_2.e(sb.f0_2.L(tagText))
          if (expectedTag != tagText && expectedTag != hashedTag) {
            return matches
          }
        }
        // A view is added as a match only at the last component. Any earlier failed check has
        // already returned, so every level of the path must match.
        if (index == path.size - 1) {
          matches.add(db.e_2(view, currentKey))
        }
      }
      if (view is ViewGroup) {
        val children = getVisibleChildren(view)
        val childCount = children.size
        for (position in 0 until childCount) {
          matches.addAll(findViewsByPath(children[position], path, index + 1, position, currentKey))
        }
      }
    }
    return matches
  }

  fun getVisibleChildren(group: ViewGroup): ArrayList<View> {
    val children = ArrayList<View>()
    val childCount = group.childCount
    for (position in 0 until childCount) {
      val child = group.getChildAt(position)
      // Visibility 0 is View.VISIBLE, so both INVISIBLE and GONE children are skipped and do not
      // count toward positions.
      if (child.visibility == 0) {
        children.add(child)
      }
    }
    return children
  }

  /** Reads a big-endian int from the first four bytes. */
  fun fromByteArray(bytes: ByteArray): Int {
    val length = bytes.size
    if (bytes.size < 4) {
      throw IllegalArgumentException(be.d_2.w("array too small: %s < %s", length, 4))
    }
    val first = bytes[0]
    val second = bytes[1]
    val third = bytes[2]
    // Only the first byte is left unmasked, so its sign becomes the result's sign. Example: 01 02
    // 03 04 gives 0x01020304, and FF 00 00 00 gives -16777216. Bytes after the fourth are ignored.
    return (bytes[3].toInt() and 0xff) or
      ((first.toInt() shl 24) or ((second.toInt() and 0xff) shl 16) or ((third.toInt() and 0xff) shl 8))
  }

  fun ProductDetail.findAttribute(key: String?): ProductAttribute? {
    val iterator = product.attributes.iterator()
    while (iterator.hasNext()) {
      val attribute = iterator.next()
      // The first match wins, and a null key matches an attribute whose key is null.
      if (attribute.key == key) {
        return attribute
      }
    }
    return null
  }

  fun ms.a_2.asNullable(): ms.a_2 {
    // The object is returned unchanged when c().c() is true; otherwise it is wrapped in qs.k0_2.
    if (c().c()) {
      return this
    }
    return qs.k0_2(this)
  }

  /** Returns the string entries of the list value stored under the given attribute key. */
  fun ProductDetail.attributeStringValues(key: String?): List<*> {
    var attribute: ProductAttribute? = null
    for (candidate in product.attributes) {
      if (candidate.key == key) {
        attribute = candidate
        break
      }
    }
    val value = attribute?.value
    // A missing attribute or a value that is not a List gives an empty list. Elements that are not
    // String are dropped, and the remaining elements keep their order.
    if (value is List<*>) {
      val strings = ArrayList<String>()
      for (element in value) {
        if (element is String) {
          strings.add(element)
        }
      }
      return strings
    }
    return emptyList<Any?>()
  }

  fun isOffsetNotPositive(state: p1.x_2): Boolean {
    state.k()
    mainAxisOffset(state)
    // !(x > 0) is true for zero, for negative values and for NaN, so a NaN offset also counts as
    // not positive.
    return !(mainAxisOffset(state) > 0.0f)
  }

  /** Clears the thread's interrupt flag, then runs the block to completion on this thread. */
  fun runBlockingAfterClearingInterrupt(block: qr.e_2): Any? {
    // Thread.interrupted() clears an earlier interrupt, so it cannot cancel the block at the
    // start. The flag is not restored afterwards.
    Thread.interrupted()
    val task = aq.l_2(block, null)
    return bs.f0_2.D(gr.j_2.a, task)
  }
}
