/*
 * Compose screens and helpers for a shopping app: a brand card carousel with filter chips, return
 * items grouped by reason, legal links, point balances, product share and wish-list actions, cart
 * dialogs, an about section with a looping video, and category rows. The composable functions
 * follow one pattern: they fold argument comparisons into a dirty bit set, skip their body when
 * every group reads unchanged, keep lambdas and state in composer slots that are rebuilt only when
 * their inputs change, and end by storing a value built from their own arguments in scope.d.
 * Beside them sit an autofill ViewStructure filler, bit-packing helpers, a SQLite changes() reader
 * and RSA key parsing, fetching and signature checks.
 */
package app.ui5

import app.dispatch.f
import app.dispatch.h
import app.dispatch.h0_2
import app.dispatch.j_2
import app.dispatch.o_2
import app.dispatch.q0_2
import ae.i_2
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.media3.exoplayer.ExoPlayer
import app.ui2.b3_2
import app.ui2.g7_2
import app.ui2.j7_2
import app.ui2.p8_2
import app.ui2.q3_2
import c1.f0_2
import com.selvovo.android.R
import com.selvovo.android.core.client.models.AppVersion
import com.selvovo.android.core.client.models.BrandInfoCard
import com.selvovo.android.core.client.models.CancelPolicy
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.PointLogsSpendablePoint
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.User
import com.selvovo.android.core.client.models.WishList
import cr.c0_2
import app.cloud.a0_2
import app.cloud.s_2
import app.cloud.x2_2
import app.ui.support.n_2
import app.ui.support.q_2
import e1.r0_2
import f1.i1_2
import f2.b_2
import g1.b1_2
import g7.r_2
import app.compose.g_2
import m6.v_2
import m6.w_2
import p1.b0_2
import p3.e1_2
import p3.g0_2
import q3.k1_2
import q3.p0_2
import q8.z_2
import r2.d_2
import r2.l_2
import re.i0_2
import app.ui.helpers3.u_2
import s1.e_2
import t6.d0_2
import t6.y0_2
import unnamed.Consignment
import unnamed.ConsignmentReturnItem
import unnamed.OrderStatus
import app.screens2.y_2
import x3.t_2
import x3.x_2
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.Collator
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.NoSuchElementException
import java.util.Objects
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Runs SQLite's changes() on the given connection, which reports how many rows the most recent
 * INSERT, UPDATE or DELETE on that same connection touched; use closes the statement even when
 * stepping or reading throws.
 */
fun lastChangesCount(connection: o9.a_2): Int {
    connection.Z("SELECT changes()").use { statement ->
        statement.V()
        // toInt keeps only the low 32 bits, so a count above Int.MAX_VALUE would wrap around.
        return statement.getLong(0).toInt()
    }
}

/**
 * Returns true at the first entry of text.a whose item is an o_2 and which passes j_2.b with 0,
 * the text length and the entry's b and c; a null list or a list with no such entry gives false.
 */
fun hasLinkAnnotations(text: h): Boolean {
    val length = text.b.length
    val annotations = text.a
    if (annotations != null) {
        val size = annotations.size
        for (index in 0 until size) {
            // Each element is cast to f, so an element of another type throws ClassCastException
            // instead of being skipped.
            val range = annotations[index] as f
            if (range.a is o_2 && j_2.b(0, length, range.b, range.c)) {
                return true
            }
        }
    }
    return false
}

/**
 * Fills an Android autofill ViewStructure for one node in two passes. The first pass reads the
 * node's own config (node.y()): it collects values into locals and sets description, focus,
 * clickable, long-clickable and focusable on the structure straight away. The second pass reads a
 * merged config, copied from the node's and extended with descendant configs, for the enabled flag
 * and the text list. The locals then decide the virtual id, autofill type, hints, checked state,
 * sensitivity, visibility, text and class name. host.a.t receives the node's b and the structure
 * wrapped in g_2.
 */
fun populateViewStructure(
    structure: ViewStructure,
    node: g0_2,
    autofillId: AutofillId,
    packageName: String?,
    host: y3.a_2
) {
    // Starts as 1, View.AUTOFILL_TYPE_TEXT, but is kept only when a content data type or the
    // editable key is found; otherwise it is reset further down.
    var autofillType: Int? = 1
    var contentDataType: d_2? = null
    var isEditable = false
    var toggleState: z3.a_2? = null
    var contentType: r2.m_2? = null
    var selected: Boolean? = null
    var role: x3.h? = null
    var isPassword = false
    var maxTextLength: Int? = null
    var editableText: h? = null
    val config = node.y()
    val properties = config?.a
    if (properties != null) {
        val keys = properties.b
        val values = properties.c
        val metadata = properties.a
        // A metadata array of size 1 gives -1 and the scan is skipped; size 3 gives 1, so words 0
        // and 1 are scanned.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            // Walk every occupied slot of the semantics property map, eight slots per metadata word.
            while (true) {
                var slots = metadata[group]
                // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080. Shifting the inverted word left by 7
                // moves each byte's inverted low bit onto that byte's high bit. The result equals
                // the constant only when every byte has its high bit set and its low bit clear,
                // and such a word is skipped without a slot loop.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For an earlier word, group - lastGroup is negative, its inverse is
                    // non-negative and ushr 31 gives 0, so count is 8. For the final word the
                    // difference is 0, its inverse is -1, ushr 31 gives 1 and count is 7.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (offset in 0 until count) {
                        // Only a control byte below 128, with its high bit clear, marks a slot
                        // holding a key; every byte with the high bit set is passed over.
                        if ((slots and 0xffL) < 128L) {
                            // Each word covers eight consecutive slots, so word 2, byte 3 maps to
                            // index 2 * 8 + 3 = 19 in both keys and values.
                            val index = (group shl 3) + offset
                            val key = keys[index] as x_2
                            val value = values[index]
                            if (key == t_2.r) {
                                contentDataType = value as d_2
                            } else if (key == t_2.a) {
                                // The value is cast to a list of strings and reduced by dr.m_2.M0;
                                // a null result leaves the content description unset.
                                val description = dr.m_2.M0(value as List<String>) as String?
                                if (description != null) {
                                    structure.setContentDescription(description)
                                }
                            } else if (key == t_2.q) {
                                contentType = value as r2.m_2
                            } else if (key == t_2.E) {
                                editableText = value as h
                            } else if (key == t_2.k) {
                                structure.setFocused(value as Boolean)
                            } else if (key == t_2.N) {
                                maxTextLength = value as Int
                            } else if (key == t_2.J) {
                                // Only the presence of key t_2.J matters here; its value is never
                                // read.
                                isPassword = true
                            } else if (key == t_2.x) {
                                role = value as x3.h
                            } else if (key == t_2.H) {
                                selected = value as Boolean
                            } else if (key == t_2.I) {
                                toggleState = value as z3.a_2
                            } else if (key == x3.j_2.b) {
                                structure.setClickable(true)
                            } else if (key == x3.j_2.c) {
                                structure.setLongClickable(true)
                            } else if (key == x3.j_2.v) {
                                structure.setFocusable(true)
                            } else if (key == x3.j_2.j) {
                                isEditable = true
                            }
                        }
                        // Shifting right brings the next slot's control byte into the low eight
                        // bits that the check above tests.
                        slots = slots shr 8
                    }
                    // count is below 8 only on the final word, so this ends the scan there. A full
                    // word falls through to the group == lastGroup test.
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
    }
    // The merged copy is built only when the node's config has c set and d clear. Otherwise the
    // second pass reads the node's own config, or nothing when y() returns null.
    var mergedConfig = node.y()
    if (mergedConfig != null && mergedConfig.c && !mergedConfig.d) {
        mergedConfig = mergedConfig.b()
        // Items are taken from index b - 1 of the holder, so the walk runs last-in first-out. A
        // child with no config, or with c set, is neither merged nor entered. A child with d set
        // is merged, but its own children are not pushed.
        val stack = f0_2((node.o() as b_2).a.c)
        stack.b(node.o())
        while (stack.h()) {
            val child = stack.j(stack.b - 1) as g0_2
            val childConfig = child.y()
            if (childConfig != null && !childConfig.c) {
                mergedConfig.g(childConfig)
                if (!childConfig.d) {
                    stack.b(child.o())
                }
            }
        }
    }
    var textList: List<*>? = null
    val mergedProperties = mergedConfig?.a
    if (mergedProperties != null) {
        val keys = mergedProperties.b
        val values = mergedProperties.c
        val metadata = mergedProperties.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (offset in 0 until count) {
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + offset
                            val key = keys[index] as x_2
                            val value = values[index]
                            // The mere presence of key t_2.i disables the structure; the value is
                            // ignored.
                            if (key == t_2.i) {
                                structure.setEnabled(false)
                            } else if (key == t_2.A) {
                                textList = value as List<h>
                            }
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
    }
    // Uses the node's b as the virtual id unless node.w() is null, in which case -1 is used; the
    // same id goes to setAutofillId and setId.
    var semanticsId: Int? = node.b
    if (node.w() == null) {
        semanticsId = null
    }
    val virtualId = semanticsId ?: -1
    structure.setAutofillId(autofillId, virtualId)
    structure.setId(virtualId, packageName, null, null)
    // Resolution of the autofill type: a content data type or the editable key keeps 1. With
    // neither, a toggle state gives 2, View.AUTOFILL_TYPE_TOGGLE, and no toggle state gives null,
    // so setAutofillType below is not called.
    if (contentDataType == null && !isEditable) {
        autofillType = if (toggleState != null) 2 else null
    }
    if (autofillType != null) {
        structure.setAutofillType(autofillType)
    }
    if (contentType != null) {
        // Hints are derived from the content type through x9.t_2.z, and a null result leaves the
        // hints unset.
        val hints = x9.t_2.z(contentType)
        if (hints != null) {
            structure.setAutofillHints(hints)
        }
    }
    host.a.t(node.b, g_2(structure, 2))
    if (selected != null) {
        structure.setSelected(selected)
    }
    // A toggle state takes priority and marks the structure checked only when it equals z3.a_2.On.
    // Otherwise a selected flag is used, unless a role is present whose a equals 4.
    if (toggleState != null) {
        structure.setCheckable(true)
        structure.setChecked(toggleState == z3.a_2.On)
    } else if (selected != null && (role == null || role.a != 4)) {
        structure.setCheckable(true)
        structure.setChecked(selected)
    }
    // Only the first hint produced for l_2.b is used. It is compared against the node's own
    // content-type hints to detect a password field.
    val passwordHints: Array<String> = x9.t_2.z(l_2.b)
    if (passwordHints.isEmpty()) {
        throw NoSuchElementException("Array is empty.")
    }
    val passwordHint = passwordHints[0]
    val contentHints = if (contentType != null) x9.t_2.z(contentType) else null
    // The structure counts as sensitive when key t_2.J was present or when the content-type hints
    // contain that first hint.
    val hasPasswordHint = contentHints != null && dr.l_2.o0(contentHints, passwordHint)
    val isSensitive = isPassword || hasPasswordHint
    if (isSensitive) {
        structure.setDataIsSensitive(true)
    }
    // 0 is View.VISIBLE and 4 is View.INVISIBLE, chosen by e1_2.Z0() on node.B0.e.
    structure.setVisibility(if (!(node.B0.e as e1_2).Z0()) 0 else 4)
    // Text comes from the merged config, so descendant text can appear here. The TextView class
    // name set here can be replaced below by the role class or by EditText, because the last
    // setClassName call wins.
    if (textList != null) {
        val size = textList.size
        var text = ""
        for (index in 0 until size) {
            val item = textList[index] as h
            // text is rebuilt from its previous value and each element's b in list order, so
            // element order decides the final string.
            text = i_2.n(r2.a_2.h(text), item.b, '\n')
        }
        structure.setText(text)
        structure.setClassName("android.widget.TextView")
    }
    // A role-based class name is applied only to a node whose o() children collection is empty.
    if ((node.o() as b_2).isEmpty() && role != null) {
        val className = q3.l0_2.F(role.a)
        if (className != null) {
            structure.setClassName(className)
        }
    }
    // The editable branch runs last, so an editable node always ends up reported as EditText,
    // whatever text or role class was set earlier.
    if (isEditable) {
        structure.setClassName("android.widget.EditText")
        // ViewStructure.setMaxTextLength exists only from API 28, hence the version check; older
        // devices get no length limit.
        if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
            structure.setMaxTextLength(maxTextLength)
        }
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(editableText.b))
        }
        if (isSensitive) {
            // 129 is InputType.TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD
            // (128).
            structure.setInputType(129)
        }
    }
}

/**
 * Treats the Long as two packed Ints, converts each to Float and packs the raw float bits in the
 * same halves. For example, packInts(3, 5) becomes 3.0f's bits 0x40400000 in the high half and
 * 5.0f's bits 0x40A00000 in the low half.
 */
fun packedIntsToFloats(value: kotlin.Long): kotlin.Long {
    return ((value shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
            (value.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Returns Signature.verify's answer for data encoded with charset yr.a_2.a against the decoded
 * signature. Any exception, from a null or wrong key, malformed Base64 or an unavailable
 * algorithm, is caught and reported as false, exactly like a mismatch.
 */
fun verifySignature(key: PublicKey?, data: String, signature: String): Boolean {
    try {
        val signatureInstance = Signature.getInstance("")
        signatureInstance.initVerify(key)
        signatureInstance.update(data.toByteArray(yr.a_2.a))
        // Flag 8 is Base64.URL_SAFE, so the signature is expected in the URL-safe alphabet that
        // uses '-' and '_'.
        val signatureBytes = Base64.decode(signature, 8)
        return signatureInstance.verify(signatureBytes)
    } catch (exception: Exception) {
        return false
    }
}

/**
 * Draws one campaign card of the given width whose click handler captures navController, the
 * current Context and the card. The handler is rebuilt only when navController or context differ,
 * or when the card's dirty group reads 4.
 */
fun CampaignItemCard(
    card: BrandInfoCard,
    navController: z_2,
    width: Float,
    itemId: String?,
    composer: s_2,
    changed: Int
) {
    composer.e0(-380489393)
    // Bits 4, 32 and 2048 record that card, navController and itemId compared as changed; 2, 16
    // and 1024 record them as unchanged. width has no comparison here, so its bit, 128, comes only
    // from changed.
    val dirty = changed or (if (composer.f(card)) 4 else 2) or (if (composer.h(navController)) 32 else 16) or
            (if (composer.f(itemId)) 2048 else 1024)
    // 0x493 masks bit 0 and the four tested bits. With all three arguments unchanged (2 + 16 +
    // 1024) and 128 supplied in changed, the mask gives 1170, the second argument is false, and
    // the else branch is taken.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = composer.j(p0_2.b) as Context
        val shape = e_2.a(yl.d_2.b)
        val elevation = b3_2.u(2, composer)
        val colors = b3_2.t(yl.b_2.h, composer, 6)
        // 348f and width are passed into nested modifier calls, and the result is tagged
        // "campaignItem_" plus itemId; a null itemId yields "campaignItem_null" through Kotlin
        // string templating.
        val modifier = db.i_2.G(
            androidx.compose.foundation.layout.c_2.j(
                androidx.compose.foundation.layout.c_2.b(q2.m_2.a, 348f),
                width
            ),
            "campaignItem_$itemId"
        )
        // (dirty and 0xe) == 4 means the card's group recorded a change, so a new card forces a
        // new click lambda.
        val invalid = composer.h(navController) or composer.h(context) or ((dirty and 0xe) == 4)
        var onClick = composer.Q()
        if (invalid || onClick === d2.m_2.a) {
            onClick = aa.d_2(navController, context, card, 6)
            composer.n0(onClick)
        }
        b3_2.e(
            onClick as qr.a_2, modifier, false, shape, colors, elevation, null,
            l2.d_2.e(1983413818, bs.m_2(card, 3), composer), composer, 100663296
        )
    } else {
        composer.W()
    }
    // A non-null scope receives a value built from the same four arguments and changed, so the
    // function can be invoked again with identical inputs.
    val scope = composer.u()
    if (scope != null) {
        scope.d = fm.g_2(card, navController, width, itemId, changed, 0)
    }
}

/**
 * Shows a titled brand carousel with filter chips. The distinct visible state is the selected
 * filter, which starts at null and shows all cards; choosing a filter narrows the pager to cards
 * whose filter equals it exactly. Filter chips come from the cards' non-empty filter strings,
 * sorted with a Collator. Nothing beyond an empty group is emitted when cards is empty.
 */
fun FilterableBrandList(
    title: String,
    cards: ArrayList<BrandInfoCard>,
    navController: z_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(2073491214)
    val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.h(cards)) 32 else 16) or
            (if (composer.h(navController)) 256 else 128)
    // 0x93 masks bit 0 plus the title, cards and navController groups. With all three unchanged (2
    // + 16 + 128 = 146) and bit 0 clear, the body is skipped.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // The two group keys keep the populated and empty layouts apart, so switching between an
        // empty and a non-empty list does not reuse slots from the other branch.
        if (!cards.isEmpty()) {
            composer.c0(1157377384)
            val empty = d2.m_2.a
            // The selected filter state is created once with null and survives recomposition; null
            // means no filtering.
            var selectedFilterSlot = composer.Q()
            if (selectedFilterSlot === empty) {
                selectedFilterSlot = a0_2.x(null)
                composer.n0(selectedFilterSlot)
            }
            val selectedFilter = selectedFilterSlot as d2.e1_2
            var collatorSlot = composer.Q()
            if (collatorSlot === empty) {
                // The Collator is created once for locale ol.g_2.b and kept for the life of the
                // slot, so later locale changes do not reach it.
                collatorSlot = Collator.getInstance(ol.g_2.b)
                composer.n0(collatorSlot)
            }
            val collator = collatorSlot as Collator
            val filters = ArrayList<String>(n_2.y0(cards, 10))
            val cardCount = cards.size
            for (index in 0 until cardCount) {
                filters.add(cards[index].filter)
            }
            // Empty filter strings are dropped before sorting. Cards with filters "A", "", "B" and
            // "A" give the candidates "A", "B" and "A" before dr.m_2.G0 and the collator sort.
            val nonEmptyFilters = ArrayList<String>()
            val filterCount = filters.size
            for (index in 0 until filterCount) {
                val filter = filters[index]
                if (filter.length == 0) {
                    continue
                }
                nonEmptyFilters.add(filter)
            }
            val sortedFilters = dr.m_2.e1(collator, dr.m_2.G0(nonEmptyFilters))
            // The filtered list is recomputed when the selected filter value or the cards list
            // compares as changed.
            val invalidFiltered = composer.f(selectedFilter.value as String?) or composer.f(cards)
            var filteredSlot = composer.Q()
            if (invalidFiltered || filteredSlot === empty) {
                // With no selection the original list itself is used. With "A" selected, the
                // example cards give a new list holding the two cards tagged "A" in their original
                // order.
                if ((selectedFilter.value as String?) == null) {
                    filteredSlot = cards
                } else {
                    val matching = ArrayList<BrandInfoCard>()
                    for (index in 0 until cardCount) {
                        val card = cards[index]
                        if (card.filter == selectedFilter.value as String?) {
                            matching.add(card)
                        }
                    }
                    filteredSlot = matching
                }
                composer.n0(filteredSlot)
            }
            val filteredCards = filteredSlot as List<*>
            val screenWidth = (composer.j(p0_2.a) as Configuration).screenWidthDp.toFloat()
            val pageWidth = 320f
            val invalidPageCount = composer.h(filteredCards)
            var pageCountSlot = composer.Q()
            // The page-count lambda captures filteredCards and is rebuilt whenever that list
            // changes, so the pager follows the filter.
            if (invalidPageCount || pageCountSlot === empty) {
                pageCountSlot = q_2(1, filteredCards)
                composer.n0(pageCountSlot)
            }
            val pagerState = b0_2.b(0, pageCountSlot as qr.a_2, composer, 0, 3)
            // The side padding derived from the screen width and the 320 page width is computed
            // only while the slot is empty, so a later width change does not recompute it.
            var sidePaddingSlot = composer.Q()
            if (sidePaddingSlot === empty) {
                sidePaddingSlot = a0_2.r(fm.c_2(screenWidth, pageWidth, 0))
                composer.n0(sidePaddingSlot)
            }
            val sidePadding = sidePaddingSlot as x2_2
            var leadingPaddingSlot = composer.Q()
            if (leadingPaddingSlot === empty) {
                // Leading and trailing paddings both come from fm.d_2 with the pager state and the
                // side padding; the final argument, 0 or 1, is the only difference between them.
                leadingPaddingSlot = a0_2.r(fm.d_2(pagerState, sidePadding, 0))
                composer.n0(leadingPaddingSlot)
            }
            val leadingPadding = leadingPaddingSlot as x2_2
            var trailingPaddingSlot = composer.Q()
            if (trailingPaddingSlot === empty) {
                trailingPaddingSlot = a0_2.r(fm.d_2(pagerState, sidePadding, 1))
                composer.n0(trailingPaddingSlot)
            }
            val trailingPadding = trailingPaddingSlot as x2_2
            val fillMaxSize = androidx.compose.foundation.layout.c_2.a
            val columnModifier = androidx.compose.foundation.a_2.a(fillMaxSize, yl.b_2.m, x2.f0_2.a)
            val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
            // Emit the layout node for the column.
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = q2.a_2.c(composer, columnModifier)
            val constructor = p3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            a0_2.C(composer, columnPolicy, p3.j_2.f)
            a0_2.C(composer, localMap, p3.j_2.e)
            val setCompositeKeyHash = p3.j_2.g
            if (composer.S || composer.Q() != compositeKeyHash) {
                unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a0_2.C(composer, materializedModifier, p3.j_2.d)
            val largeSpacing = yl.e_2.g
            val modifierCompanion = q2.m_2.a
            l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, largeSpacing))
            // The title is uppercased with locale ol.g_2.b, so locale-specific casing rules apply.
            val upperTitle = title.uppercase(ol.g_2.b)
            val titleStyle = q0_2.a(
                q0_2.a(yl.f.I(), 0L, yl.i_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                yl.h.c, 0L, null, null, 0L, 0L, null, 16777214
            )
            val horizontalMargin = yl.e_2.f
            val titleModifier = androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalMargin, 0f, 0f, 0f, 14)
            p8_2.b(upperTitle, titleModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
            val smallSpacing = yl.e_2.d
            l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, smallSpacing))
            val chipsPadding = androidx.compose.foundation.layout.b_2.a(2, horizontalMargin)
            val mediumSpacing = yl.e_2.e
            val chipsArrangement = l1.i_2.g(mediumSpacing)
            val invalidChips = composer.h(sortedFilters)
            var chipsContentSlot = composer.Q()
            // The chip content captures sortedFilters and the selectedFilter state and is rebuilt
            // only when sortedFilters compares as changed.
            if (invalidChips || chipsContentSlot === empty) {
                chipsContentSlot = fm.e_2(sortedFilters, selectedFilter, 0)
                composer.n0(chipsContentSlot)
            }
            mf.b_2.d(null, null, chipsPadding, chipsArrangement, null, null, false, chipsContentSlot as qr.c_2, composer, 24960, 235)
            l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, horizontalMargin))
            // The pager receives the leading and trailing padding values as start and end padding,
            // a page size from p1.h(320f) and smallSpacing between pages. Its page content
            // captures filteredCards, navController and the page width.
            CardPager(
                pagerState, fillMaxSize,
                androidx.compose.foundation.layout.b_2.c(
                    (leadingPadding.value as m4.f).a,
                    (trailingPadding.value as m4.f).a,
                    0f, 10
                ),
                p1.h(pageWidth), smallSpacing, null, null, false, null, null,
                l2.d_2.e(556649601, fm.f(filteredCards, navController, pageWidth), composer), composer, 196656
            )
            l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, mediumSpacing))
            // Receives the number of filtered cards together with pagerState.j(), so it follows
            // the same list the pager shows.
            dr.a0_2.d(filteredCards.size, pagerState.j(), false, false, composer, 0, 12)
            b1_2.t(modifierCompanion, largeSpacing, composer, true)
            b1_2.t(modifierCompanion, yl.e_2.i, composer, false)
        } else {
            composer.c0(1161079156)
            composer.q(false)
        }
    } else {
        composer.W()
    }
    // A non-null scope receives a value built from changed, title, cards and navController.
    val scope = composer.u()
    if (scope != null) {
        scope.d = al.a_2(changed, 1, title, cards, navController)
    }
}

/**
 * Observes the cancel policy exposed by the view model obtained for navController and shows its
 * text once the value is non-null. An effect built from the state, view model and context is
 * passed with the fixed key c0_2.a.
 */
fun CancelPolicySection(navController: z_2, composer: s_2, changed: Int) {
    composer.e0(-1622275991)
    val dirty = (if (composer.h(navController)) 4 else 2) or changed
    // dirty and 3 equals 2 only when navController compared as unchanged and changed has bit 0
    // clear; only then is the body skipped.
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.j(p0_2.b) as Context
        val viewModel = y_2.y(navController, composer)
        val cancelPolicyState = rd.b_2.e0(viewModel.q, composer)
        // The effect is rebuilt when the state holder, view model or context differs, but it is
        // always handed over with the same key c0_2.a.
        val invalid = composer.f(cancelPolicyState) or composer.h(viewModel) or composer.h(context)
        var effectSlot = composer.Q()
        if (invalid || effectSlot === d2.m_2.a) {
            val effect = sp.d_2(cancelPolicyState, viewModel, context, null, 1)
            composer.n0(effect)
            effectSlot = effect
        }
        a0_2.f(composer, c0_2.a, effectSlot as qr.e_2)
        val cancelPolicy = cancelPolicyState.value as CancelPolicy?
        if (cancelPolicy == null) {
            composer.c0(2043406324)
            composer.q(false)
        } else {
            composer.c0(2043406325)
            wk.f.o(cancelPolicy.cancelPolicy, 0f, composer, 0)
            composer.q(false)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = mp.a_2(navController, changed, 11)
    }
}

/**
 * Gathers every return item from all consignments, groups them by reason string in first-seen
 * order and draws one column per reason with a bordered card listing that group. The reason title
 * is left out for cancelled orders.
 */
fun ReturnItemsByReason(
    consignments: List<Consignment>,
    products: List<*>,
    status: OrderStatus,
    navController: z_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(-617637536)
    // Each argument's group is compared only when the caller left that group's bits at zero in
    // changed; otherwise the caller's bits are trusted as they are.
    var dirty = if ((changed and 6) == 0) (if (composer.h(consignments)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(products)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The status is compared by ordinal through d, not by object identity.
        dirty = dirty or (if (composer.d(status.ordinal)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(navController)) 2048 else 1024)
    }
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        // All consignments' returnItems are appended into one list in consignment order, through
        // dr.m_2.D0.
        val returnItems = ArrayList<ConsignmentReturnItem>()
        val iterator = consignments.iterator()
        while (iterator.hasNext()) {
            dr.m_2.D0(iterator.next().returnItems, returnItems)
        }
        // LinkedHashMap keeps groups in the order each reason first appears. Items whose reasons
        // are "X", "Y", "X" give group X with the first and third items, then group Y with the
        // second.
        val itemsByReason = LinkedHashMap<String, MutableList<ConsignmentReturnItem>>()
        val size = returnItems.size
        for (index in 0 until size) {
            val item = returnItems[index]
            val reason = item.reason
            var group = itemsByReason[reason]
            if (group == null) {
                group = ArrayList()
                itemsByReason[reason] = group
            }
            group.add(item)
        }
        // One column is emitted per reason group, so the number of columns equals the number of
        // distinct reason strings.
        for ((reason, items) in itemsByReason) {
            val topPadding = yl.e_2.i
            val modifierCompanion = q2.m_2.a
            val groupModifier = androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0f, topPadding, 0f, 0f, 13)
            val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = q2.a_2.c(composer, groupModifier)
            val constructor = p3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            a0_2.C(composer, columnPolicy, p3.j_2.f)
            a0_2.C(composer, localMap, p3.j_2.e)
            val setCompositeKeyHash = p3.j_2.g
            if (composer.S || composer.Q() != compositeKeyHash) {
                unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a0_2.C(composer, materializedModifier, p3.j_2.d)
            // CANCELLED orders skip the reason title, and the two group keys keep that layout
            // apart from the titled one.
            if (status != OrderStatus.CANCELLED) {
                composer.c0(-176986640)
                val reasonStyle = q0_2.a(
                    q0_2.a(yl.f.I(), 0L, yl.j_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                    yl.h.b, 0L, null, null, 0L, 0L, null, 16777214
                )
                p8_2.b(
                    reason,
                    androidx.compose.foundation.layout.b_2.m(modifierCompanion, yl.e_2.f, 0f, 0f, yl.e_2.c, 6),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, reasonStyle, composer, 0, 0, 65532
                )
                composer.q(false)
            } else {
                composer.c0(-176572015)
                composer.q(false)
            }
            val cardModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.a, yl.e_2.f, 0f, 2)
            val cardShape = e_2.a(yl.d_2.c)
            val border = u_2.b(1, yl.a_2.a)
            // The card content receives the group's items together with the full products list and
            // navController.
            b3_2.d(
                cardModifier, cardShape, b3_2.t(yl.b_2.h, composer, 0), null, border,
                l2.d_2.e(-1918121949, em.a_2(items, products, navController, 3), composer), composer, 196608, 8
            )
            composer.q(true)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = cn.b_2(consignments, products, status, navController, changed)
    }
}

/**
 * Renders one annotated sentence with three underlined, tagged link segments and routes clicks
 * through cm.a_2, which holds the annotated text and the three callbacks.
 */
fun LegalLinks(
    onFormClick: qr.a_2,
    onContractClick: qr.a_2,
    onExplanatoryClick: qr.a_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(7246666)
    val dirty = changed or (if (composer.h(onFormClick)) 4 else 2) or (if (composer.h(onContractClick)) 32 else 16) or
            (if (composer.h(onExplanatoryClick)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val builder = a4.e_2()
        // Each link segment is registered with a tag and value pair ("FORM"/"form",
        // "CONTRACT"/"contract", "EXPLANATORY"/"Explanatory"); the click handler receives the
        // annotated text that carries them.
        builder.f("FORM", "form")
        val underline = l4.l_2.c
        val formStyleIndex = builder.g(
            h0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
        )
        // The index returned by g is handed back to e in finally, so each style push is paired
        // with its pop even if appending the label throws.
        try {
            builder.c("\u00d6n Bilgilendirme Formu")
        } finally {
            builder.e(formStyleIndex)
        }
        // d is called after each styled segment and before the separator text is appended.
        builder.d()
        builder.c("")
        builder.f("CONTRACT", "contract")
        val contractStyleIndex = builder.g(
            h0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
        )
        try {
            builder.c("Mesafeli Sat\u0131\u015f S\u00f6zle\u015fmesi")
        } finally {
            builder.e(contractStyleIndex)
        }
        builder.d()
        builder.c("")
        builder.f("EXPLANATORY", "Explanatory")
        val explanatoryStyleIndex = builder.g(
            h0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
        )
        try {
            builder.c("Ayd\u0131nlatma Metni")
        } finally {
            builder.e(explanatoryStyleIndex)
        }
        builder.d()
        builder.c("\u2019ni okudum onayl\u0131yorum.")
        val annotated = builder.h()
        val textModifier = androidx.compose.foundation.layout.b_2.h(q2.m_2.a, 0f, 15, 1)
        val textStyle = q0_2.a(
            q0_2.a(yl.g_2.H(), 0L, yl.o_2.b.a_3, null, null, 0L, 0L, null, 16777213),
            yl.h.g, 0L, null, null, 0L, a.a_2.y(19.6), null, 16646142
        )
        // 0xe == 4, 0x70 == 32 and 0x380 == 256 test whether the first, second or third callback's
        // group recorded a change, so any new callback, or new annotated text, rebuilds the click
        // handler.
        val invalid = ((dirty and 0xe) == 4) or composer.f(annotated) or ((dirty and 0x70) == 32) or
                ((dirty and 0x380) == 256)
        var onClickSlot = composer.Q()
        if (invalid || onClickSlot === d2.m_2.a) {
            val handler = cm.a_2(annotated, onFormClick, onContractClick, onExplanatoryClick, 5)
            composer.n0(handler)
            onClickSlot = handler
        }
        // The annotated text, its modifier and style, and the cached click handler are passed
        // together, so the handler sees the same tags that were built above.
        t1.q0_2.c(annotated, textModifier, textStyle, false, 0, 0, null, onClickSlot as qr.c_2, composer, 48, 120)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = al.a_2(onFormClick, onContractClick, onExplanatoryClick, changed, 5, false)
    }
}

/**
 * Shows a card image with a description and two labelled point rows. The amounts for codes "10000"
 * and "10001" are looked up in spendablePoints, and "0,00" is shown for each amount that is
 * missing.
 */
fun GratisPointCard(spendablePoints: List<PointLogsSpendablePoint>?, composer: s_2, changed: Int) {
    composer.e0(-224163120)
    val dirty = changed or (if (composer.h(spendablePoints)) 4 else 2)
    // dirty and 3 equals 2 only when spendablePoints compared as unchanged and bit 0 of changed is
    // clear, and then the body is skipped.
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val gratisPoints = findAvailableAmount("10000", spendablePoints)
        val campaignPoints = findAvailableAmount("10001", spendablePoints)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.a
        val boxPolicy = l1.m_2.e(q2.c_2.e, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = q2.a_2.c(composer, fillMaxSize)
        val constructor = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = p3.j_2.f
        a0_2.C(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = p3.j_2.e
        a0_2.C(composer, localMap, setLocalMap)
        val setCompositeKeyHash = p3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = p3.j_2.d
        a0_2.C(composer, materializedModifier, setModifier)
        val cardImage = dr.a0_2.b0(R.drawable.gratis_card, 0, composer)
        val modifierCompanion = q2.m_2.a
        // The image modifier is built from 225f and then combined with fillMaxSize through k.
        val imageModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 225f).k(fillMaxSize)
        val horizontalMargin = yl.e_2.f
        vj.c_2.f(
            cardImage, null, androidx.compose.foundation.layout.b_2.l(imageModifier, horizontalMargin, 0f, 2),
            null, null, 0f, composer, 48, 120
        )
        val contentModifier = androidx.compose.foundation.layout.b_2.k(modifierCompanion, horizontalMargin, yl.e_2.h)
        val alignment = q2.c_2.X
        val alignedModifier = androidx.compose.foundation.layout.a_2.a.a(contentModifier, alignment)
        val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocalMap = composer.l()
        val columnModifier = q2.a_2.c(composer, alignedModifier)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, setMeasurePolicy)
        a0_2.C(composer, columnLocalMap, setLocalMap)
        if (composer.S || composer.Q() != columnKeyHash) {
            unnamed.a_2.x(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        a0_2.C(composer, columnModifier, setModifier)
        val description = be.d_2.F(R.string.gratis_point_card_desc, composer)
        // The description style is derived in two steps from yl.g_2.H(), and both the description
        // and the amounts use the color value 4294566656L.
        val descriptionStyle = q0_2.a(
            q0_2.a(yl.g_2.H(), 0L, yl.j_2.b.a_3, null, yl.u_2.c, 0L, 0L, null, 16777181),
            x2.f0_2.d(4294566656L), 0L, null, null, 0L, 0L, null, 16777214
        )
        p8_2.b(
            description, androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalMargin, 0f, 0f, 0f, 14),
            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65532
        )
        val rowSpacing = yl.e_2.e
        l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, rowSpacing))
        val gratisRowArrangement = l1.i_2.g(rowSpacing)
        val centerVertically = q2.c_2.h0
        val gratisRowModifier = androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalMargin, 0f, 0f, 0f, 14)
        val gratisRowPolicy = l1.e1_2.a(gratisRowArrangement, centerVertically, composer, 48)
        val gratisRowKeyHash = composer.T.hashCode()
        val gratisRowLocalMap = composer.l()
        val gratisRowMaterialized = q2.a_2.c(composer, gratisRowModifier)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        a0_2.C(composer, gratisRowPolicy, setMeasurePolicy)
        a0_2.C(composer, gratisRowLocalMap, setLocalMap)
        if (composer.S || composer.Q() != gratisRowKeyHash) {
            unnamed.a_2.x(gratisRowKeyHash, composer, gratisRowKeyHash, setCompositeKeyHash)
        }
        a0_2.C(composer, gratisRowMaterialized, setModifier)
        val gratisLabel = be.d_2.F(R.string.points_gratis_point, composer)
        val typography = yl.f.c
        val labelBaseStyle = typography.H(composer)
        val labelColor = yl.h.a
        p8_2.b(
            gratisLabel, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            q0_2.a(labelBaseStyle, labelColor, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 65534
        )
        // A null amount, because of a null list or no entry with that code, falls back to "0,00".
        p8_2.b(
            gratisPoints ?: "0,00", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            q0_2.a(typography.J(composer), x2.f0_2.d(4294566656L), 0L, null, null, 0L, 0L, null, 16777214),
            composer, 0, 0, 65534
        )
        composer.q(true)
        l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, yl.e_2.d))
        val campaignRowArrangement = l1.i_2.g(rowSpacing)
        val campaignRowModifier = androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalMargin, 0f, 0f, 0f, 14)
        val campaignRowPolicy = l1.e1_2.a(campaignRowArrangement, centerVertically, composer, 48)
        val campaignRowKeyHash = composer.T.hashCode()
        val campaignRowLocalMap = composer.l()
        val campaignRowMaterialized = q2.a_2.c(composer, campaignRowModifier)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        a0_2.C(composer, campaignRowPolicy, setMeasurePolicy)
        a0_2.C(composer, campaignRowLocalMap, setLocalMap)
        if (composer.S || composer.Q() != campaignRowKeyHash) {
            unnamed.a_2.x(campaignRowKeyHash, composer, campaignRowKeyHash, setCompositeKeyHash)
        }
        a0_2.C(composer, campaignRowMaterialized, setModifier)
        p8_2.b(
            be.d_2.F(R.string.points_campaign_point, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            q0_2.a(typography.H(composer), labelColor, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 65534
        )
        p8_2.b(
            campaignPoints ?: "0,00", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            q0_2.a(typography.J(composer), x2.f0_2.d(4294566656L), 0L, null, null, 0L, 0L, null, 16777214),
            composer, 0, 0, 65534
        )
        i_2.t(composer, true, true, true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = el.a_2(changed, 3, spendablePoints)
    }
}

/**
 * Returns availableAmountStr of the first entry whose pointCode equals pointCode. A null list, no
 * match, or a match with a null amount string all give null.
 */
fun findAvailableAmount(
    pointCode: String,
    spendablePoints: List<PointLogsSpendablePoint>?
): String? {
    return spendablePoints?.find { it.pointCode == pointCode }?.availableAmountStr
}

/**
 * Wraps x9.t_2.p with defaults. Each time the default branch runs, the alignment, fling behavior,
 * scroll connection and snap position passed in are replaced by built ones and scrolling is forced
 * on. The caller's values survive only in the skip branch and in the branch taken when bit 0 of
 * changed is set and composer.C() is false.
 */
fun CardPager(
    state: p1.x_2,
    modifier: q2.p_2,
    contentPadding: l1.a1_2,
    pageSize: p1.h,
    pageSpacing: Float,
    verticalAlignment: q2.g_2?,
    flingBehavior: j1.g_2?,
    userScrollEnabled: Boolean,
    scrollConnection: i3.a_2?,
    snapPosition: j1.l_2?,
    content: l2.c_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(1870896258)
    // Bit 4 or 2 records the state comparison; contentPadding is compared only when the caller
    // left bits 0x180 clear, and pageSize is always compared.
    val stateDirty = (if (composer.f(state)) 4 else 2) or changed
    val paddingDirty = (if ((changed and 0x180) == 0) stateDirty or (if (composer.f(contentPadding)) 256 else 128) else stateDirty) or
            (if (composer.f(pageSize)) 2048 else 1024) or 0x6000
    // 0x6000 and 0x36580000 are ORed in unconditionally, so the groups of the arguments without
    // comparisons always read as fixed.
    val dirty = (if ((changed and 0x30000) == 0) paddingDirty or (if (composer.c(pageSpacing)) 131072 else 65536) else paddingDirty) or
            0x36580000
    val resolvedAlignment: q2.g_2?
    val resolvedFling: j1.g_2?
    val resolvedConnection: i3.a_2?
    val resolvedSnap: j1.l_2?
    var scrollEnabled = userScrollEnabled
    // 306783378 is 0x12492492, the value the mask 0x12492493 gives when bit 0 is clear and every
    // tested group holds its "unchanged" pattern. Only then, and only if composer.F() is true, is
    // the body skipped and the caller's values kept.
    if ((0x12492493 and dirty) == 306783378 && composer.F()) {
        composer.W()
        resolvedAlignment = verticalAlignment
        resolvedFling = flingBehavior
        resolvedConnection = scrollConnection
        resolvedSnap = snapPosition
    } else {
        composer.Y()
        val innerDirty: Int
        if ((changed and 1) != 0 && !composer.C()) {
            composer.W()
            // 0xfe3fffff clears bits 22 to 24 of dirty before the flags are handed on.
            innerDirty = dirty and 0xfe3fffff.toInt()
            resolvedAlignment = verticalAlignment
            resolvedFling = flingBehavior
            resolvedConnection = scrollConnection
            resolvedSnap = snapPosition
        } else {
            // The caller's verticalAlignment is ignored here and q2.c_2.h0 is used instead.
            resolvedAlignment = q2.c_2.h0
            val flingDirty = 0x30000 or (dirty and 0xe)
            val snapLayoutInfo = p1.u_2()
            val decay = r0_2.a(composer)
            // The snap animation spec is built from 400f, 1 and 1f and becomes one of the fling
            // behavior's inputs.
            val snapSpec = f1.e_2.n(400f, 1, 1f)
            val density = composer.j(k1_2.h) as m4.c_2
            val layoutDirection = composer.j(k1_2.n) as m4.m_2
            // The fling behavior is rebuilt when the state, decay, snap spec, layout info, density
            // or layout direction changes; the layout direction also reaches the snap provider
            // j7_2.
            val invalidFling = (((flingDirty and 0xe) xor 6) > 4 && composer.f(state) || (flingDirty and 6) == 4) or
                    composer.f(decay) or composer.f(snapSpec) or composer.f(snapLayoutInfo) or
                    composer.f(density) or composer.f(layoutDirection)
            var flingSlot = composer.Q()
            val empty = d2.m_2.a
            if (invalidFling || flingSlot === empty) {
                val snapProvider = j7_2(5, state, layoutDirection)
                val snapBehavior = fd.m_2(state, snapProvider, snapLayoutInfo)
                flingSlot = j1.g_2(snapBehavior, decay, snapSpec)
                composer.n0(flingSlot)
            }
            resolvedFling = flingSlot as j1.g_2
            innerDirty = dirty and 0xfe3fffff.toInt()
            // The connection's own dirty value keeps the state bits and ORs in 0x1b0; the
            // connection is rebuilt only when the state compared as changed.
            val connectionDirty = (dirty and 0xe) or 0x1b0
            val invalidConnection = ((connectionDirty and 0xe) xor 6) > 4 && composer.f(state) || (connectionDirty and 6) == 4
            var connectionSlot = composer.Q()
            if (invalidConnection || connectionSlot === empty) {
                connectionSlot = p1.a_2(state)
                composer.n0(connectionSlot)
            }
            resolvedConnection = connectionSlot as p1.a_2
            resolvedSnap = j1.l_2.a
            // In the default branch scrolling is always enabled, whatever userScrollEnabled was
            // passed.
            scrollEnabled = true
        }
        composer.r()
        // The resolved values go to x9.t_2.p, with innerDirty's groups shifted into the positions
        // that call's parameters occupy.
        x9.t_2.p(
            modifier, state, contentPadding, resolvedFling, scrollEnabled, pageSpacing, pageSize,
            resolvedConnection, resolvedAlignment, resolvedSnap, content, composer,
            ((innerDirty shl 3) and 0x70) or 0x6006 or (innerDirty and 0x380) or 0xd80c00 or
                    ((innerDirty shl 9) and 0xe000000) or ((innerDirty shl 18) and 0x70000000),
            224688
        )
    }
    // A non-null scope receives a value built from the resolved values, not the originals, so a
    // repeated call runs with the defaults that were picked here.
    val scope = composer.u()
    if (scope != null) {
        scope.d = p1.l_2(
            state, modifier, contentPadding, pageSize, pageSpacing, resolvedAlignment, resolvedFling,
            scrollEnabled, resolvedConnection, resolvedSnap, content, changed
        )
    }
}

/**
 * Puts high in the upper 32 bits and low in the lower 32. low is masked so that a negative value
 * does not sign-extend: packInts(1, -1) gives 0x00000001FFFFFFFF.
 */
fun packInts(high: Int, low: Int): kotlin.Long {
    return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
}

/**
 * Passes key and a block wrapped by a2.c_2, which also receives the d value of the composer's a
 * cast to dj.t_2, to a0_2.f; the cast throws if composer.a is another type.
 */
fun ObserveEffect(key: Any?, block: qr.f, composer: s_2, changed: Int) {
    composer.e0(-357282938)
    val recomposeContext = (composer.a as dj.t_2).d
    a0_2.f(composer, key, a2.c_2(block, recomposeContext, null))
    val scope = composer.u()
    if (scope != null) {
        scope.d = d2.t_2(changed, key, block)
    }
}

/**
 * Draws one padded column holding the payment options description text, styled from yl.g_2.H()
 * with color yl.h.e and the extra value 22.4.
 */
fun PaymentOptionsDescription(changed: Int, composer: s_2) {
    composer.e0(1075220728)
    // changed has no argument bits of its own here, so the second argument is simply whether
    // changed is non-zero.
    if (composer.T(changed and 1, changed != 0)) {
        val modifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, yl.e_2.f)
        val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = q2.a_2.c(composer, modifier)
        val constructor = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setCompositeKeyHash = p3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a0_2.C(composer, materializedModifier, p3.j_2.d)
        p8_2.b(
            be.d_2.F(R.string.payment_options_description, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            null,
            q0_2.a(
                q0_2.a(yl.g_2.H(), 0L, yl.i_2.b.a_3, null, null, 0L, 0L, null, 16777213), yl.h.e, 0L, null,
                null, 0L, a.a_2.y(22.4), null, 16646142
            ),
            composer, 0, 0, 65534
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ml.a_2(changed, 22)
    }
}

/**
 * Renders the share and favourite buttons at the top end of a box, a sheet for creating a new wish
 * list, and a wish-list picker shown only while showWishListPicker is true. isFavorite is null
 * while the favorite id list is null, otherwise whether it contains the product id, and it selects
 * the heart drawable and the click behaviour.
 */
fun ProductDetailActions(
    detail: ProductDetail,
    viewModel: `in`.j_2,
    navController: z_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(350398155)
    val boxScope = androidx.compose.foundation.layout.a_2.a
    // For detail and viewModel, bits 0x40 and 0x200 from the caller choose whether the comparison
    // is f or h, and later invalidation checks repeat that same choice.
    var dirty = if ((changed and 6) == 0) (if (composer.f(boxScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(detail) else composer.h(detail)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(viewModel) else composer.h(viewModel)) 256 else 128)
    }
    val flags = if ((changed and 0xc00) == 0) dirty or (if (composer.h(navController)) 2048 else 1024) else dirty
    if (composer.T(flags and 1, (flags and 0x493) != 1170)) {
        val empty = d2.m_2.a
        // The coroutine scope is created once and survives recomposition; all launched work runs
        // in it.
        var coroutineScopeSlot = composer.Q()
        if (coroutineScopeSlot === empty) {
            coroutineScopeSlot = a0_2.o(composer)
            composer.n0(coroutineScopeSlot)
        }
        val coroutineScope = coroutineScopeSlot as bs.c0_2
        val context = composer.j(p0_2.b) as Context
        // The picker and new-list flags are created once, each starting as false.
        var showPickerSlot = composer.Q()
        if (showPickerSlot === empty) {
            showPickerSlot = a0_2.x(false)
            composer.n0(showPickerSlot)
        }
        val showWishListPicker = showPickerSlot as d2.e1_2
        val pickerSheetState = b3_2.y(6, 2, composer, true)
        var showNewListSlot = composer.Q()
        if (showNewListSlot === empty) {
            showNewListSlot = a0_2.x(false)
            composer.n0(showNewListSlot)
        }
        val showNewListSheet = showNewListSlot as d2.e1_2
        val newListSheetState = b3_2.y(6, 2, composer, true)
        val wishLists = ol.i_2.a
        val favoriteIds = ol.i_2.b
        val detailFlag = flags and 0x70
        // isFavorite is recomputed when the favorite id list or the detail changes. A null list
        // gives null, which later counts as not a favorite.
        val invalidFavorite = composer.f(favoriteIds.value as List<*>?) or
                (detailFlag == 32 || (flags and 0x40) != 0 && composer.f(detail))
        var isFavoriteSlot = composer.Q()
        if (invalidFavorite || isFavoriteSlot === empty) {
            val ids = favoriteIds.value as List<*>?
            isFavoriteSlot = if (ids != null) ids.contains(detail.product.id) else null
            composer.n0(isFavoriteSlot)
        }
        val isFavorite = isFavoriteSlot as Boolean?
        val viewModelFlag = flags and 0x380
        val invalidViewModel = (viewModelFlag == 256 || (flags and 0x200) != 0 && composer.h(viewModel)) or
                composer.f(isFavorite)
        val invalidEffect = (detailFlag == 32 || (flags and 0x40) != 0 && composer.h(detail)) or invalidViewModel or
                composer.h(coroutineScope) or composer.h(context) or composer.h(navController)
        var effectSlot = composer.Q()
        // The effect captures viewModel, isFavorite, detail, navController, scope, context and the
        // picker flag, and is passed with the fixed key c0_2.a.
        if (invalidEffect || effectSlot === empty) {
            val effect = mo.b_2(viewModel, isFavorite, detail, navController, coroutineScope, context, showWishListPicker, null)
            composer.n0(effect)
            effectSlot = effect
        }
        a0_2.f(composer, c0_2.a, effectSlot as qr.e_2)
        val topEnd = q2.c_2.Z
        val modifierCompanion = q2.m_2.a
        val horizontalMargin = yl.e_2.f
        val columnModifier = androidx.compose.foundation.layout.b_2.m(
            boxScope.a(modifierCompanion, topEnd), 0f, 0f, horizontalMargin, horizontalMargin, 3
        )
        val columnPolicy = l1.q_2.a(l1.i_2.g(yl.e_2.g), q2.c_2.j0, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = q2.a_2.c(composer, columnModifier)
        val constructor = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setCompositeKeyHash = p3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a0_2.C(composer, materializedModifier, p3.j_2.d)
        val shareIcon = dr.a0_2.b0(R.drawable.share_icon, 0, composer)
        val iconTint = yl.c_2.c
        // The share lambda captures context and detail and is rebuilt only when one of them
        // changes.
        val invalidShare = (detailFlag == 32 || (flags and 0x40) != 0 && composer.h(detail)) or composer.h(context)
        var shareSlot = composer.Q()
        if (invalidShare || shareSlot === empty) {
            shareSlot = sn.a_2(0, context, detail)
            composer.n0(shareSlot)
        }
        q3_2.a(
            shareIcon, "productDetailShareButton", db.i_2.F(modifierCompanion, shareSlot as qr.a_2, composer),
            iconTint, composer, 48, 0
        )
        // Only isFavorite == true selects the filled heart; both false and null give the outlined
        // heart.
        val heartIcon = dr.a0_2.b0(
            if (isFavorite == true) R.drawable.large_heart_filled_icon else R.drawable.heart_outlined, 0, composer
        )
        val invalidFavoriteClick = composer.f(isFavorite) or
                (detailFlag == 32 || (flags and 0x40) != 0 && composer.h(detail)) or composer.h(coroutineScope) or
                composer.h(context) or (viewModelFlag == 256 || (flags and 0x200) != 0 && composer.h(viewModel)) or
                composer.h(navController)
        var favoriteClickSlot = composer.Q()
        // The favourite click captures the same inputs as onWishlistToggle's parameters and is
        // rebuilt when any of them changes.
        if (invalidFavoriteClick || favoriteClickSlot === empty) {
            val onFavoriteClick = om.a_2(isFavorite, detail, viewModel, navController, coroutineScope, context, showWishListPicker)
            composer.n0(onFavoriteClick)
            favoriteClickSlot = onFavoriteClick
        }
        q3_2.a(
            heartIcon, "productDetailFavouriteButton", db.i_2.F(modifierCompanion, favoriteClickSlot as qr.a_2, composer),
            iconTint, composer, 48, 0
        )
        composer.q(true)
        // The new-list sheet is always composed with its visibility flag passed in, unlike the
        // picker, which is composed only while its flag is true.
        val newListVisible = showNewListSheet.value as Boolean
        val invalidCreate = composer.h(coroutineScope) or composer.f(wishLists) or
                (detailFlag == 32 || (flags and 0x40) != 0 && composer.h(detail)) or composer.h(context) or
                composer.f(newListSheetState)
        var createSlot = composer.Q()
        if (invalidCreate || createSlot === empty) {
            createSlot = cl.b_2(coroutineScope, wishLists, detail, context, showWishListPicker, newListSheetState, showNewListSheet, 4)
            composer.n0(createSlot)
        }
        val onCreate = createSlot as qr.f
        var dismissNewListSlot = composer.Q()
        if (dismissNewListSlot === empty) {
            dismissNewListSlot = sn.b_2(showNewListSheet, 0)
            composer.n0(dismissNewListSlot)
        }
        yg.b_2.e(newListVisible, null, newListSheetState, onCreate, dismissNewListSlot as qr.a_2, composer, 24576, 2)
        // The two group keys separate the picker-shown layout from the hidden one.
        if (showWishListPicker.value as Boolean) {
            composer.c0(1956682135)
            val invalidPick = composer.f(wishLists) or composer.h(coroutineScope) or
                    (detailFlag == 32 || (flags and 0x40) != 0 && composer.h(detail)) or composer.h(context)
            var pickSlot = composer.Q()
            if (invalidPick || pickSlot === empty) {
                val onPick = bm.k(coroutineScope, wishLists, detail, context, showWishListPicker, 9)
                composer.n0(onPick)
                pickSlot = onPick
            }
            val onListPicked = pickSlot as qr.c_2
            // The open-new-list and dismiss lambdas are built once, because they capture only
            // stable state holders; they differ only in the index given to sn.b_2.
            var openNewListSlot = composer.Q()
            if (openNewListSlot === empty) {
                openNewListSlot = sn.b_2(showNewListSheet, 1)
                composer.n0(openNewListSlot)
            }
            val onOpenNewList = openNewListSlot as qr.a_2
            var dismissPickerSlot = composer.Q()
            if (dismissPickerSlot === empty) {
                dismissPickerSlot = sn.b_2(showWishListPicker, 2)
                composer.n0(dismissPickerSlot)
            }
            vj.c_2.a(pickerSheetState, onListPicked, onOpenNewList, dismissPickerSlot as qr.a_2, composer, 3456)
            composer.q(false)
        } else {
            composer.c0(1957008875)
            composer.q(false)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = mn.j_2(detail, viewModel, navController, changed, 2)
    }
}

/**
 * Finds the first wish list whose listName equals listName and launches g7_2 with its listId in
 * the given scope. When the state is null or no name matches, listId is null and the launch still
 * happens.
 */
fun addToWishListByName(
    coroutineScope: bs.c0_2,
    wishListsState: x2_2,
    productDetail: ProductDetail,
    context: Context,
    showWishListPicker: d2.e1_2,
    listName: String?
) {
    val wishLists = wishListsState.value as List<*>?
    val listId = if (wishLists != null) {
        (wishLists.find { (it as WishList).listName == listName } as WishList?)?.listId
    } else {
        null
    }
    bs.f0_2.z(coroutineScope, null, null, g7_2(listId, productDetail, context, showWishListPicker, null, 25), 3)
}

/**
 * Handles the favourite button. For a favourite it launches in.e_2 with the first wish list
 * containing the product id, and does nothing if no list contains it. For a non-favourite or
 * unknown state, ol.h.c() false leads to the product being handed to viewModel.s and navigation to
 * "PRODUCT_DETAIL/<id>/false". With no lists it launches el.e_2, otherwise it opens the picker.
 */
fun onWishlistToggle(
    isFavorite: Boolean?,
    productDetail: ProductDetail,
    viewModel: `in`.j_2,
    navController: z_2,
    coroutineScope: bs.c0_2,
    context: Context,
    showWishListPicker: d2.e1_2
) {
    val wishLists = ol.i_2.a
    val currentLists = wishLists.value as List<*>?
    val noLists = currentLists == null || currentLists.isEmpty()
    // Only true takes this branch; null is handled like false.
    if (isFavorite == true) {
        val lists = wishLists.value as List<*>?
        val listId = if (lists != null) {
            (lists.find {
                (it as WishList).products.contains(productDetail.product.id)
            } as WishList?)?.listId
        } else {
            null
        }
        // A favourite product that no list contains falls out of the function without any action.
        if (listId != null) {
            bs.f0_2.z(coroutineScope, null, null, `in`.e_2(listId, productDetail, context, null, 18), 3)
            return
        }
    } else {
        // When ol.h.c() is false the product id is passed to viewModel.s.j and the route ends in
        // "/false", and no wish-list work is done.
        if (!ol.h.c()) {
            val productId: String = productDetail.product.id
            viewModel.s.j(productId)
            ml.f.v(navController, "PRODUCT_DETAIL/$productId/false")
            return
        }
        if (noLists) {
            bs.f0_2.z(coroutineScope, null, null, el.e_2(showWishListPicker, context, null, 3), 3)
            return
        }
        showWishListPicker.value = true
    }
}

/**
 * Composes six dialogs whose visibility comes from the view model's boolean flows, each with its
 * own dismiss lambda, and, when summary is non-null, a complete-shopping bar wired to a handler
 * that reads four further states. A view-model lambda (index 5) is attached to the column's
 * modifier.
 */
fun CartSummaryPanel(
    viewModel: sm.h,
    summary: CartSummary?,
    navController: z_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(-38023469)
    // Each argument is compared only when the caller left its bit group clear in changed; h is
    // used for all three.
    var dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(summary)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(navController)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val empty = d2.m_2.a
        var coroutineScopeSlot = composer.Q()
        if (coroutineScopeSlot === empty) {
            coroutineScopeSlot = a0_2.o(composer)
            composer.n0(coroutineScopeSlot)
        }
        val coroutineScope = coroutineScopeSlot as bs.c0_2
        val context = composer.j(p0_2.b) as Context
        // Each flow is collected with false as its initial value, so every dialog starts hidden
        // until the flow emits.
        val firstDialogVisible = rd.b_2.f0(viewModel.g, false, composer, 48)
        val secondDialogVisible = rd.b_2.f0(viewModel.i, false, composer, 48)
        val thirdDialogVisible = rd.b_2.f0(viewModel.k, false, composer, 48)
        val fourthDialogVisible = rd.b_2.f0(viewModel.o, false, composer, 48)
        val fifthDialogVisible = rd.b_2.f0(viewModel.q, false, composer, 48)
        val sixthDialogVisible = rd.b_2.f0(viewModel.m, false, composer, 48)
        val firstCheckoutState = rd.b_2.e0(viewModel.s, composer)
        val secondCheckoutState = rd.b_2.e0(viewModel.w, composer)
        val thirdCheckoutState = rd.b_2.e0(viewModel.u, composer)
        val fourthCheckoutState = rd.b_2.e0(viewModel.y, composer)
        val animationSpec = f1.e_2.n(10000f, 4, null)
        val animatedModifier = androidx.compose.animation.b_2.a(q2.m_2.a, animationSpec, 2)
        val invalidDisposal = composer.h(viewModel)
        var disposalSlot = composer.Q()
        if (invalidDisposal || disposalSlot === empty) {
            disposalSlot = sm.b_2(viewModel, 5)
            composer.n0(disposalSlot)
        }
        // The disposal lambda is rebuilt only when the view model changes and is attached through
        // db.i_2.I.
        val columnModifier = db.i_2.I(animatedModifier, disposalSlot as qr.a_2, composer, 0)
        val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = q2.a_2.c(composer, columnModifier)
        val constructor = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setCompositeKeyHash = p3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a0_2.C(composer, materializedModifier, p3.j_2.d)
        val firstVisible = firstDialogVisible.value as Boolean
        val invalidFirst = composer.h(viewModel)
        // Every dismiss lambda captures only the view model plus its own index from 6 to 11, so
        // each is rebuilt only when the view model changes.
        var firstDismissSlot = composer.Q()
        if (invalidFirst || firstDismissSlot === empty) {
            firstDismissSlot = sm.b_2(viewModel, 6)
            composer.n0(firstDismissSlot)
        }
        // Shifting dirty left by 3 moves the view model's bits from positions 1 to 3 into 4 to 6,
        // the second-parameter slot of the dialog calls. An unchanged view model (2) becomes 16
        // and a changed one (4) becomes 32.
        val viewModelFlags = (dirty shl 3) and 0x70
        sr.a_2.i(firstVisible, viewModel, firstDismissSlot as qr.a_2, composer, viewModelFlags)
        val secondVisible = secondDialogVisible.value as Boolean
        val invalidSecond = composer.h(viewModel)
        var secondDismissSlot = composer.Q()
        if (invalidSecond || secondDismissSlot === empty) {
            secondDismissSlot = sm.b_2(viewModel, 7)
            composer.n0(secondDismissSlot)
        }
        rd.b_2.C(secondVisible, viewModel, secondDismissSlot as qr.a_2, composer, viewModelFlags)
        val thirdVisible = thirdDialogVisible.value as Boolean
        val invalidThird = composer.h(viewModel)
        var thirdDismissSlot = composer.Q()
        if (invalidThird || thirdDismissSlot === empty) {
            thirdDismissSlot = sm.b_2(viewModel, 8)
            composer.n0(thirdDismissSlot)
        }
        nb.e_2.c(thirdVisible, viewModel, thirdDismissSlot as qr.a_2, composer, viewModelFlags)
        val fourthVisible = fourthDialogVisible.value as Boolean
        val invalidFourth = composer.h(viewModel)
        var fourthDismissSlot = composer.Q()
        if (invalidFourth || fourthDismissSlot === empty) {
            fourthDismissSlot = sm.b_2(viewModel, 9)
            composer.n0(fourthDismissSlot)
        }
        vj.c_2.m(fourthVisible, viewModel, fourthDismissSlot as qr.a_2, composer, viewModelFlags)
        val fifthVisible = fifthDialogVisible.value as Boolean
        val invalidFifth = composer.h(viewModel)
        var fifthDismissSlot = composer.Q()
        if (invalidFifth || fifthDismissSlot === empty) {
            fifthDismissSlot = sm.b_2(viewModel, 10)
            composer.n0(fifthDismissSlot)
        }
        td.f.k(fifthVisible, viewModel, fifthDismissSlot as qr.a_2, composer, viewModelFlags)
        val sixthVisible = sixthDialogVisible.value as Boolean
        val invalidSixth = composer.h(viewModel)
        var sixthDismissSlot = composer.Q()
        if (invalidSixth || sixthDismissSlot === empty) {
            sixthDismissSlot = sm.b_2(viewModel, 11)
            composer.n0(sixthDismissSlot)
        }
        // The sixth dialog also takes navController, so dirty's 0x380 bits are passed through
        // unshifted beside the view-model flags.
        u_2.c(sixthVisible, viewModel, navController, sixthDismissSlot as qr.a_2, composer, viewModelFlags or (dirty and 0x380))
        composer.q(true)
        // With no summary only an empty group is emitted, and no checkout bar appears.
        if (summary == null) {
            composer.c0(1118082397)
            composer.q(false)
        } else {
            composer.c0(1118082398)
            // productCount is narrowed to Int for display, and hasProducts is false exactly when
            // that count is 0.
            val productCount = summary.productCount.toInt()
            val hasProducts = summary.productCount.toInt() != 0
            val invalidComplete = composer.h(coroutineScope) or composer.h(viewModel) or composer.h(summary) or
                    composer.h(navController) or composer.f(firstCheckoutState) or composer.f(secondCheckoutState) or
                    composer.f(thirdCheckoutState) or composer.f(fourthCheckoutState) or composer.h(context)
            var completeSlot = composer.Q()
            // The completion handler captures the scope, view model, summary, navController, all
            // four checkout states and context, and is rebuilt when any of them differs.
            if (invalidComplete || completeSlot === empty) {
                val onComplete = ao.c_2(
                    coroutineScope, viewModel, summary, navController, firstCheckoutState, secondCheckoutState,
                    thirdCheckoutState, fourthCheckoutState, context
                )
                composer.n0(onComplete)
                completeSlot = onComplete
            }
            val onCompleteShopping = completeSlot as qr.a_2
            val invalidSecondary = composer.h(viewModel)
            var secondaryActionSlot = composer.Q()
            if (invalidSecondary || secondaryActionSlot === empty) {
                secondaryActionSlot = sm.b_2(viewModel, 12)
                composer.n0(secondaryActionSlot)
            }
            // The bar receives the count, the summary, the complete-shopping label, the handler,
            // hasProducts and the secondary lambda (index 12).
            vj.c_2.b(
                productCount, summary, R.string.complete_shopping, onCompleteShopping, hasProducts, false,
                "completeShoppingButton", secondaryActionSlot as qr.a_2, composer, 1572864, 32
            )
            composer.q(false)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = bn.b_2(changed, 14, viewModel, summary, navController)
    }
}

/**
 * Sets up the about section. A pendingAction state starts at null; effects react to the user, app
 * version and pending action, to the pending action alone, to a nullable boolean flag, and once to
 * the fixed key c0_2.a; then a looping resource video is shown.
 */
fun AboutAppSection(viewModel: aq.n_2, composer: s_2, changed: Int) {
    composer.e0(-1027725163)
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed
    // dirty and 3 equals 2 only when the view model compared as unchanged and bit 0 is clear; then
    // the body is skipped.
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.j(p0_2.b) as Context
        val empty = d2.m_2.a
        var pendingActionSlot = composer.Q()
        if (pendingActionSlot === empty) {
            pendingActionSlot = a0_2.x(null)
            composer.n0(pendingActionSlot)
        }
        val pendingAction = pendingActionSlot as d2.e1_2
        val appVersionState = rd.b_2.e0(viewModel.e, composer)
        val flagState = rd.b_2.e0(viewModel.i, composer)
        val userState = rd.b_2.e0(viewModel.c, composer)
        val user = userState.value as User?
        val appVersion = appVersionState.value as AppVersion?
        val currentAction = pendingAction.value as aq.a_2?
        val invalidVersionCheck = composer.h(context) or composer.f(appVersionState) or composer.f(userState)
        var versionCheckSlot = composer.Q()
        if (invalidVersionCheck || versionCheckSlot === empty) {
            val versionCheck = aq.d_2(context, appVersionState, userState, pendingAction, null, 0)
            composer.n0(versionCheck)
            versionCheckSlot = versionCheck
        }
        // The version check is passed user, appVersion and currentAction as keys and captures
        // pendingAction, so it can set the action that the next effect is keyed on.
        a0_2.g(user, appVersion, currentAction, versionCheckSlot as qr.e_2, composer)
        val actionKey = pendingAction.value as aq.a_2?
        val invalidAction = composer.h(viewModel) or composer.h(context)
        var actionSlot = composer.Q()
        if (invalidAction || actionSlot === empty) {
            actionSlot = aq.e_2(pendingAction, viewModel, context, null)
            composer.n0(actionSlot)
        }
        // Keyed on the pending action, so each new value hands a fresh run to aq.e_2 with the view
        // model and context.
        a0_2.f(composer, actionKey, actionSlot as qr.e_2)
        val flag = flagState.value as Boolean?
        val invalidFlag = composer.f(flagState) or composer.h(context)
        var flagSlot = composer.Q()
        if (invalidFlag || flagSlot === empty) {
            flagSlot = aq.f(flagState, context, null, 0)
            composer.n0(flagSlot)
        }
        // Keyed on the flag value; a null flag is also a valid key.
        a0_2.f(composer, flag, flagSlot as qr.e_2)
        val invalidStart = composer.h(context) or composer.h(viewModel)
        var startSlot = composer.Q()
        if (invalidStart || startSlot === empty) {
            startSlot = aq.e_2(context, viewModel, pendingAction, null)
            composer.n0(startSlot)
        }
        a0_2.f(composer, c0_2.a, startSlot as qr.e_2)
        VideoPlayer("android.resource://" + context.packageName + "", composer, 0)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = a4.a_2(viewModel, changed, 1)
    }
}

/**
 * Draws one category row whose secondary text lists its subcategory names joined with ", ", or
 * shows none when that joined text is empty. A click handler captures that text, the expand
 * setter, the category and navController.
 */
fun CategoryItem(
    navController: z_2,
    category: Category,
    setExpandedSubCategory: qr.c_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(897767272)
    var dirty = if ((changed and 6) == 0) (if (composer.h(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(category)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(setExpandedSubCategory)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val subCategories = category.subCategories
        val empty = d2.m_2.a
        var nameSelectorSlot = composer.Q()
        if (nameSelectorSlot === empty) {
            // The name selector is created once, because it captures nothing.
            nameSelectorSlot = aq.i_2(13)
            composer.n0(nameSelectorSlot)
        }
        val subCategoriesText = dr.m_2.S0(subCategories, ", ", null, null, nameSelectorSlot as qr.c_2, 30)
        val name = category.name
        val contentDescription = unnamed.a_2.n("subCategoryItem_", category.name)
        val secondaryText = if (subCategoriesText.length == 0) null else subCategoriesText
        val arrowIcon: Int? = R.drawable.right_arrow_icon
        // (dirty and 0x380) == 256 means setExpandedSubCategory recorded a change. The handler is
        // also rebuilt when the joined text, the category or navController changes.
        val invalid = composer.f(subCategoriesText) or ((dirty and 0x380) == 256) or composer.h(category) or
                composer.h(navController)
        var onClickSlot = composer.Q()
        if (invalid || onClickSlot === empty) {
            val onClick = bm.e_2(2, subCategoriesText, setExpandedSubCategory, category, navController)
            composer.n0(onClick)
            onClickSlot = onClick
        }
        wk.f.s(
            null, 0L, 0f, arrowIcon, 0L, name, 1, null, 0, false, null, null, secondaryText, false, false, false, null,
            contentDescription, false, null, onClickSlot as qr.a_2, composer, 1572864, 0, 0, 913303
        )
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = bn.b_2(changed, 2, navController, category, setExpandedSubCategory)
    }
}

/**
 * Creates an ExoPlayer for videoUri, gives it a single-item playlist and starts it, attaches a
 * listener that flips isReady, and shows the player's view in a box. The view gets 1f once isReady
 * is true and 0f before that.
 */
fun VideoPlayer(videoUri: String, composer: s_2, changed: Int) {
    composer.e0(-1746989462)
    val dirty = (if (composer.f(videoUri)) 4 else 2) or changed
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.j(p0_2.b) as Context
        val empty = d2.m_2.a
        var readySlot = composer.Q()
        if (readySlot === empty) {
            readySlot = a0_2.x(false)
            composer.n0(readySlot)
        }
        val isReady: x2_2 = readySlot as d2.e1_2
        // (dirty and 0xe) == 4 means videoUri compared as changed, so a new URI builds a new
        // player; otherwise the stored one is reused.
        val invalidPlayer = (dirty and 0xe) == 4
        var playerSlot = composer.Q()
        if (invalidPlayer || playerSlot === empty) {
            val builder = t6.m_2(context)
            // The builder's t flag is checked through p6.a_2.h and then set, so this builder
            // instance goes to t6.b0_2 once.
            p6.a_2.h(!builder.t)
            builder.t = true
            val exoPlayer = t6.b0_2(builder)
            playerSlot = exoPlayer
            val uri = Uri.parse(videoUri)
            val clippingBuilder = r_2()
            val emptyList = Collections.EMPTY_LIST
            val emptyImmutableList = re.b1_2.e
            val liveConfigBuilder = m6.t_2()
            val requestMetadata = w_2.a
            val localConfiguration = if (uri != null) {
                // -9223372036854775807L is Long.MIN_VALUE + 1, which Media3 uses as C.TIME_UNSET.
                v_2(uri, null, null, emptyList, emptyImmutableList, -9223372036854775807L)
            } else {
                null
            }
            val mediaItems = i0_2.u(
                m6.y_2(
                    "", m6.s_2(clippingBuilder), localConfiguration, m6.u_2(liveConfigBuilder), m6.b0_2.y,
                    requestMetadata
                )
            )
            // Replace the player's playlist with the single media item and start playback.
            exoPlayer.z0()
            val mediaSources = ArrayList<Any?>()
            for (index in 0 until mediaItems.d) {
                val item = mediaItems.get(index) as m6.y_2
                mediaSources.add(exoPlayer.n0.c(item))
            }
            exoPlayer.z0()
            exoPlayer.d0(exoPlayer.f1)
            exoPlayer.Z()
            exoPlayer.E0++
            val holders = exoPlayer.l0
            if (!holders.isEmpty()) {
                val size = holders.size
                // Holders are removed from the last index down to 0, so each removal leaves the
                // indices still to be removed unchanged.
                for (index in size - 1 downTo 0) {
                    holders.removeAt(index)
                }
                val shuffleOrder = exoPlayer.I0
                val shuffled = shuffleOrder.b
                val remaining = IntArray(shuffled.size - size)
                var removedCount = 0
                // Entries below size pointed at removed holders and are dropped, and the others
                // shift down by size. With size 2, [2, 0, 3, 1] becomes [0, 1]. remaining has
                // shuffled.size - size slots, and negative values are copied unchanged.
                for (position in shuffled.indices) {
                    var value = shuffled[position]
                    if (value >= 0 && value < size) {
                        removedCount++
                    } else {
                        val target = position - removedCount
                        if (value >= 0) {
                            value -= size
                        }
                        remaining[target] = value
                    }
                }
                // The new shuffle order is seeded from the old one's random, so the shuffle
                // sequence stays reproducible from the old seed.
                exoPlayer.I0 = a7.f1_2(remaining, Random(shuffleOrder.a.nextLong()))
            }
            val newHolders = ArrayList<t6.s0_2>()
            for (index in 0 until mediaSources.size) {
                val holder = t6.s0_2(mediaSources[index] as a7.a_2, exoPlayer.m0)
                newHolders.add(holder)
                // New holders are inserted from index 0 in order, so after the removal above the
                // playlist holds only this item.
                holders.add(index, t6.a0_2(holder.b, holder.a))
            }
            exoPlayer.I0 = exoPlayer.I0.a(newHolders.size)
            val timeline = y0_2(holders, exoPlayer.I0)
            val timelineEmpty = timeline.p()
            val windowCount = timeline.d
            if (!timelineEmpty && -1 >= windowCount) {
                throw ds.r_2()
            }
            val firstWindow = timeline.a(exoPlayer.D0)
            val playbackInfo = exoPlayer.j0(exoPlayer.f1, timeline, exoPlayer.k0(timeline, firstWindow, -9223372036854775807L))
            var playbackState = playbackInfo.e
            // When a first window exists and the state is not 1 (Player.STATE_IDLE), it becomes 2
            // (STATE_BUFFERING) if that window is inside a non-empty timeline, and 4 (STATE_ENDED)
            // otherwise.
            if (firstWindow != -1 && playbackState != 1) {
                playbackState = if (!timeline.p() && firstWindow < windowCount) 2 else 4
            }
            val updatedInfo = playbackInfo.g(playbackState)
            val startPositionUs = p6.w_2.E(-9223372036854775807L)
            val currentShuffleOrder = exoPlayer.I0
            // Message 17 carries the new holders, the current shuffle order, the first window and
            // the start position.
            exoPlayer.h0.Y.a(17, d0_2(newHolders, currentShuffleOrder, firstWindow, startPositionUs)).b()
            exoPlayer.x0(
                updatedInfo, 0, !exoPlayer.f1.b.a.equals(updatedInfo.b.a) && !exoPlayer.f1.a.p(), 4,
                exoPlayer.a0(updatedInfo), -1, false
            )
            exoPlayer.s0(0)
            exoPlayer.m0()
            exoPlayer.r0(true)
            composer.n0(playerSlot)
        }
        val player = playerSlot as ExoPlayer
        val invalidListener = composer.h(player)
        var listenerSlot = composer.Q()
        // The listener captures the player and the isReady state and is rebuilt when the player
        // changes.
        if (invalidListener || listenerSlot === empty) {
            listenerSlot = aa.f(1, player, isReady)
            composer.n0(listenerSlot)
        }
        a0_2.d(player, listenerSlot as qr.c_2, composer)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = l1.m_2.e(q2.c_2.a, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = q2.a_2.c(composer, fillMaxSize)
        val constructor = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.q0()
        }
        a0_2.C(composer, boxPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setCompositeKeyHash = p3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a0_2.C(composer, materializedModifier, p3.j_2.d)
        val invalidFactory = composer.h(player)
        var factorySlot = composer.Q()
        // The view factory captures the player, so each new player gets a new factory.
        if (invalidFactory || factorySlot === empty) {
            factorySlot = aq.b_2(player, 0)
            composer.n0(factorySlot)
        }
        androidx.compose.ui.viewinterop.a_2.a(
            factorySlot as qr.c_2,
            be.d_2.l(fillMaxSize, if (isReady.value as Boolean) 1f else 0f), null, composer, 0, 4
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = aq.c_2(videoUri, changed, 0)
    }
}

/**
 * Emits the content for one item: the stateHolder, cast to n2.b_2, is called with key and a
 * content block built from index, key and itemProvider. A stateHolder of another type throws
 * ClassCastException.
 */
fun ScopedContent(
    itemProvider: o1.z_2,
    stateHolder: Any?,
    index: Int,
    key: Any?,
    composer: s_2,
    changed: Int
) {
    composer.e0(1439843069)
    var dirty = if ((changed and 6) == 0) (if (composer.f(itemProvider)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(stateHolder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(index)) 256 else 128)
    }
    val keyDirty = if ((changed and 0xc00) == 0) dirty or (if (composer.f(key)) 2048 else 1024) else dirty
    // Skips only when the four groups read unchanged (0x493 masking to 1170) and composer.F() is
    // true; otherwise the item content is emitted.
    if ((keyDirty and 0x493) == 1170 && composer.F()) {
        composer.W()
    } else {
        (stateHolder as n2.b_2).f(key, l2.d_2.e(980966366, i1_2(index, key, itemProvider), composer), composer, 48)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = o1.y_2(itemProvider, stateHolder, index, key, changed)
    }
}

/**
 * For start >= end it returns 0 when reversed and end - start otherwise. Non-reversed with start
 * 10 and end 20: offset 15 gives 5, and offset 5 gives 5, since the range length 10 is not <= 5.
 * Reversed with start 10 and end 20: offset 5 gives 5 because 10 > 5, and offset 15 gives 15 - 10
 * = 5.
 */
fun coerceScrollOffset(offset: Int, start: Int, end: Int, reversed: Boolean): Int {
    if (start >= end) {
        return if (reversed) 0 else end - start
    }
    // The non-reversed test compares offset with start; the reversed test compares offset with the
    // range length end - start.
    if (if (!reversed) start <= offset else end - start > offset) {
        if (!reversed) {
            return offset - start
        }
    } else {
        // Non-reversed, an offset below start but at least the range length gives 0. Reversed, an
        // offset of at least the range length but below start gives end - start.
        if (if (reversed) start > offset else end - start <= offset) {
            return if (!reversed) 0 else end - start
        }
        if (reversed) {
            return offset - start
        }
    }
    return offset
}

/**
 * A transform always wins. null and CharSequence values go to append(CharSequence), which writes
 * "null" for null; a Char is appended as one character; anything else is appended through
 * toString().
 */
@Throws(IOException::class)
fun StringBuilder.appendTransformed(value: Any?, transform: ((Any?) -> CharSequence)?) {
    if (transform != null) {
        append(transform(value))
    } else if ((value == null) || (value is CharSequence)) {
        append(value as? CharSequence)
    } else if (value is Char) {
        append(value)
    } else {
        append(value.toString())
    }
}

/**
 * Walks the whole sequence from xr.i_2.M with lo.c_2(28) and returns its last element cast to
 * q8.v_2. An empty sequence throws NoSuchElementException, and every element is visited, so cost
 * grows with its length.
 */
val q8.w_2.lastElement: q8.v_2
    get() {
        val iterator = xr.i_2.M(this, lo.c_2(28)).iterator()
        if (!iterator.hasNext()) {
            throw NoSuchElementException("Sequence is empty.")
        }
        var last = iterator.next()
        while (iterator.hasNext()) {
            last = iterator.next()
        }
        return last as q8.v_2
    }

/**
 * Copies the receiver's a and t, in that order, into a new ea.k.
 */
fun ea.p_2.toDisplayModel(): ea.k {
    return ea.k(this.a, this.t)
}

/**
 * Starts from applicationContext and, on newer platforms, realigns it with this context. First it
 * matches the value from f5.r_2.g (API 34 and up), then the value from f5.d_2.c (API 30 and up).
 * The second step compares against the context that the first step may already have replaced.
 */
fun Context.matchingApplicationContext(): Context {
    var context = applicationContext
    val sdkInt = Build.VERSION.SDK_INT

    if (sdkInt >= 34) {
        val deviceId = f5.r_2.g(this)
        // The application context is replaced through f5.r_2.a only when the two values differ.
        if (deviceId != f5.r_2.g(context)) {
            context = f5.r_2.a(context, deviceId)
        }
    }

    if (sdkInt >= 30) {
        val attributionTag = f5.d_2.c(this)
        // Objects.equals treats two null tags as equal, so a null tag on both sides returns the
        // context unchanged.
        if (!Objects.equals(attributionTag, f5.d_2.c(context))) {
            return f5.d_2.a(context, attributionTag)
        }
    }

    return context
}

/**
 * Strips newline characters and the PEM footer, Base64-decodes the rest with Base64.DEFAULT, and
 * builds an RSA PublicKey from the X.509 SubjectPublicKeyInfo bytes.
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun String.parsePublicKey(): PublicKey {
    val publicKeyContent = this.replace("\n", "")
        .replace("", "")
        .replace("-----END PUBLIC KEY-----", "")

    // Base64.DEFAULT accepts the standard alphabet; malformed input makes Base64.decode throw
    // IllegalArgumentException, which the @Throws list does not mention.
    val decodedKey = Base64.decode(publicKeyContent, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(decodedKey)
    // Bytes that are not a valid X.509 RSA key make generatePublic throw InvalidKeySpecException.
    return KeyFactory.getInstance("RSA").generatePublic(keySpec)
}

/**
 * Starts a background task that fetches keys over HTTPS from za.p_2.q's host at the fixed path,
 * then waits up to five seconds on a shared lock and condition before returning whatever the task
 * stored. null comes back if nothing was stored in time.
 */
@Throws(InterruptedException::class, MalformedURLException::class)
fun fetchPublicKeyByKid(kid: String): String? {
    val authority = "" + za.p_2.q
    // The three-argument URL constructor throws MalformedURLException for an unusable host, which
    // is one of the declared exceptions.
    val url = URL("https", authority, "/.well-known/oauth/openid/keys/")
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    // The task receives this holder together with kid, lock and condition, and writes its result
    // into element; that is the only channel back to this function.
    val publicKey = Ref.ObjectRef<String?>()

    // The task runs on the executor returned by za.p_2.c(), so this thread only waits and never
    // fetches itself.
    za.p_2.c().execute(dm.b_2(url, publicKey, kid, lock, condition, 4))

    // Wait up to five seconds for the background fetch to deliver the key.
    lock.lock()
    try {
        condition.await(5000L, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }

    // After a timeout element can still be null, so callers must handle a null key.
    return publicKey.element
}
