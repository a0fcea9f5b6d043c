/*
 * Gathers helpers used by the shop widgets: an abstract byte-range contract whose isValid rests on
 * validate, and a companion of static functions. Several companion functions draw screen pieces:
 * add-to-cart and notify buttons, order lists and image stacks, brand story cards, rating stars,
 * address sections and return reasons. Each takes a composer and a changed value, builds a dirty
 * value from one check per argument, and then either emits its content or calls composer.W. The
 * other functions route string parameters between a Bundle and an s_2 map through
 * classifyParameter, read camera flash availability, save settings to preferences, run SQL and
 * compare numbers. deliveryAddressSection calls emptyAddressState, and both parameter-routing
 * functions call classifyParameter; every other function stands alone.
 */
package app.shop.widgets

import app.dispatch.q0_2
import a6.w_2
import app.ui.util.s_2
import app.ui.util.t_2
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.SQLException
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui2.e6_2
import app.ui2.p8_2
import app.ui2.q3_2
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.BrandStory
import com.selvovo.android.core.client.models.ReturnProducts
import com.selvovo.android.core.client.models.SearchProduct
import cr.l_2
import app.cloud.a0_2
import app.cloud.b0_2
import app.ui.support.n_2
import es.l0_2
import g1.b1_2
import java.nio.BufferUnderflowException
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import checkout.AddressAndLocationViewModel
import checkout.AddressRequestType
import l1.e1_2
import l1.q_2
import n3.g1_2
import n3.x_2
import q3.p0_2
import q8.z_2
import inapp.v_2
import unnamed.ItemGetOrders
import unnamed.ReasonCode
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.CardStyle
import x2.f0_2
import yl.o_2
import yl.r_2
import yl.u_2
import za.c0_2
import za.p_2

/**
 * Subclasses supply validate, decode and encode over a range of a byte array, and isValid is the
 * one concrete instance method, built on validate. The companion declares no property other than
 * flag, and its functions take everything they need as arguments.
 */
abstract class ShopUiUtils {

    // A zero result from validate means the whole range is valid.
    open fun isValid(bytes: ByteArray, offset: Int, limit: Int): Boolean {
        // A nonzero result from validate, positive or negative, makes this false, so isValid
        // carries less information than validate itself.
        return validate(bytes, offset, limit) == 0
    }

    /**
     * isValid relies on this returning exactly 0 for an accepted range, so an implementation must
     * not use 0 for any failure result.
     */
    abstract fun validate(bytes: ByteArray, offset: Int, limit: Int): Int

    abstract fun decode(bytes: ByteArray, offset: Int, limit: Int): String

    abstract fun encode(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    companion object {
        @JvmField
        var flag: Boolean = false

        /**
         * Reads the entry stored under t_2.IAPParameters in s_2.b, treats it as an l_2 pair, and
         * checks the key against its a set first and its b set second. A key in a gives 2, a key
         * only in b gives 3, and anything else gives 1, so a key listed in both sets yields 2.
         * putParameter and addParameterAndBundle pass this result to v_2.j to choose where a value
         * goes.
         */
        @JvmStatic
        fun classifyParameter(parameter: String): Int {
            // Both lines read the same map entry. When no entry exists, the safe calls make both
            // sets null, and the when below then falls through to 1 instead of failing.
            val iapParameters = (s_2.b[t_2.IAPParameters] as l_2?)?.a as Set<*>?
            val serverParameters = (s_2.b[t_2.IAPParameters] as l_2?)?.b as Set<*>?

            return when {
                // This test runs first, so the a set wins for a key that appears in both sets.
                iapParameters != null && iapParameters.contains(parameter) -> 2
                serverParameters != null && serverParameters.contains(parameter) -> 3
                else -> 1
            }
        }

        /**
         * Returns whether the FLASH_INFO_AVAILABLE key reads true through characteristics.b cast
         * to v.j_2. A BufferUnderflowException during the read is caught, logged and treated as
         * false. A missing value is also logged and treated as false, so true comes back only when
         * the lookup itself returned true.
         */
        @JvmStatic
        fun isFlashAvailable(characteristics: o2.f): Boolean {
            // The catch branch evaluates to false, not null, so available is null only when the
            // lookup returned no value.
            val available: Boolean? = try {
                (characteristics.b as v.j_2).a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
            } catch (e: BufferUnderflowException) {
                // The log depends on whether x.a_2.a.d finds
                // FlashAvailabilityBufferUnderflowQuirk. A non-null result takes the ab.m_2.q path
                // with the known-device text. Otherwise ab.m_2.t receives the other text together
                // with the exception. Both texts include Build.MANUFACTURER, Build.MODEL and the
                // SDK level.
                if (x.a_2.a.d(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                    ab.m_2.q(
                        "FlashAvailability",
                        String.format(
                            "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                            Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        )
                    )
                } else {
                    ab.m_2.t(
                        "FlashAvailability",
                        String.format(
                            "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                            Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        ),
                        e
                    )
                }
                // The result of the catch branch: any BufferUnderflowException ends as false,
                // whichever log ran.
                false
            }
            // This log runs only for a missing key; an exception path skips it because its value
            // is false.
            if (available == null) {
                ab.m_2.P(
                    "FlashAvailability",
                    "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
                )
            }
            // Null becomes false here, so the caller always gets a plain Boolean.
            return available ?: false
        }

        /**
         * Sets each slot from fromIndex up to but not including toIndex to null. With fromIndex at
         * or above toIndex nothing changes. An index outside the array throws
         * ArrayIndexOutOfBoundsException at the first bad slot, and slots before it stay cleared.
         */
        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Copies dataset_id, endpoint and access_key from settings into the preferences file named
         * below, opened with mode 0, storing each value through toString. Anything is written only
         * when p_2.a() returns a preferences object and all three keys map to non-null values.
         * Otherwise nothing is stored or logged, and any previously saved values stay as they
         * were.
         */
        @JvmStatic
        fun saveCloudBridgeSettings(settings: HashMap<String, *>) {
            val sharedPreferences = p_2.a()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
            if (sharedPreferences != null) {
                val datasetId = settings["dataset_id"]
                val endpoint = settings["endpoint"]
                val accessKey = settings["access_key"]
                // A missing or null value for any one of the three keys skips the whole write, so
                // a partial set is never saved.
                if (datasetId != null && endpoint != null && accessKey != null) {
                    // All three puts go through one editor and a single apply call, so they are
                    // committed together.
                    val editor = sharedPreferences.edit()
                    editor.putString("dataset_id", datasetId.toString())
                    editor.putString("endpoint", endpoint.toString())
                    editor.putString("access_key", accessKey.toString())
                    editor.apply()
                    // The access key is masked so that it never reaches the log.
                    q8.i_2.k(
                        c0_2.APP_EVENTS, "cb.c",
                        " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                        datasetId, endpoint, "***"
                    )
                }
            }
        }

        /**
         * Never returns normally; it always throws android.database.SQLException. For errorCode 5
         * and message "busy", the text is "Error code: 5, message: busy". With a null message it
         * is just "Error code: 5".
         */
        @JvmStatic
        fun throwSqlError(errorCode: Int, message: String?) {
            val builder = StringBuilder()
            builder.append("Error code: $errorCode")
            if (message != null) {
                builder.append(", message: $message")
            }
            throw SQLException(builder.toString())
        }

        /**
         * Throws w_2 carrying the text from be.d_2.w(template, value) when condition is false, and
         * does nothing otherwise. The argument order is value, template, condition, with the
         * condition last. The message is built only on the failing path.
         */
        @JvmStatic
        fun checkArgument(value: Any?, template: String, condition: Boolean) {
            if (!condition) {
                throw w_2(be.d_2.w(template, value))
            }
        }

        /**
         * Takes the box from g1_2.f(coordinates), sends its top-left and bottom-right corners
         * through coordinates.w as packed Longs, and builds a w2.b_2 from the corners it gets
         * back. Each Long holds the raw bits of two Floats, x in the upper 32 bits and y in the
         * lower 32 bits.
         */
        @JvmStatic
        fun mapBounds(coordinates: x_2): w2.b_2 {
            val bounds = g1_2.f(coordinates)
            val left = bounds.a
            val top = bounds.b
            // The y half is masked because toLong sign-extends. A y such as -1f has its sign bit
            // set, so its raw Int is negative, and unmasked it would fill the upper 32 bits with
            // ones and overwrite x. The x half needs no mask because shl 32 pushes the extension
            // bits out.
            val topLeft = coordinates.w(
                (top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)
            )
            val right = bounds.c
            val bottom = bounds.d
            // Same packing as the top-left corner. The two halves never overlap, so the order of
            // the or operands does not matter.
            val bottomRight = coordinates.w(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            )
            // Unpacking reverses the packing: shr 32 then toInt gives the x bits, and the low half
            // gives the y bits. The result is built in the order left, top, right, bottom.
            return w2.b_2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        /**
         * Encodes a nullable Boolean as a three-state byte: false becomes 0, true becomes 1, and
         * null becomes -1. byteToBoolean reverses this mapping.
         */
        @JvmStatic
        fun booleanToByte(value: Boolean?): Byte {
            if (value != null) {
                if (!value) {
                    return 0
                }
                return 1
            }
            return -1
        }

        /**
         * Decodes 0 as false and 1 as true. Every other byte, including the -1 written for null
         * and a stray value such as 7, yields null rather than an error.
         */
        @JvmStatic
        fun byteToBoolean(value: Byte): Boolean? {
            if (value.toInt() != 0) {
                if (value.toInt() != 1) {
                    return null
                }
                return true
            }
            return false
        }

        /**
         * Draws a row with a price area weighted 1.0F and, after it, a box with the plus icon,
         * attaching the aa.g_2 lambda built from action to the box's modifier. The row's modifier
         * is built from yl.e_2.k and the shape s1.e_2.a(yl.d_2.b). dirty merges changed with 4 or
         * 2 from composer.f(price) and 32 or 16 from composer.h(action).
         */
        @JvmStatic
        fun addToCartButton(price: String, action: qr.a_2, composer: d2.s_2, changed: Int) {
            composer.e0(11656835)
            val dirty = (if (composer.f(price)) 4 else 2) or changed or (if (composer.h(action)) 32 else 16)
            // Worked case: with changed 0 and both checks false, dirty is 2 or 16 = 18, and 18 and
            // 0x13 = 18, so the second argument is false. A true check, or a bit from changed
            // inside 0x13, makes it true. The else branch calls composer.W instead of emitting
            // anything.
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val buttonHeight = yl.e_2.k
                val modifierCompanion = q2.m_2.a
                val rowModifier = db.i_2.n(
                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, buttonHeight),
                    s1.e_2.a(yl.d_2.b)
                )
                val rowPolicy = e1_2.a(l1.i_2.a, q2.c_2.g0, composer, 0)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowMaterialized = q2.a_2.c(composer, rowModifier)
                val factory = p3.j_2.b
                // This node sequence repeats throughout the class. First composer.g0 runs, then
                // composer.k(factory) if composer.S is true or composer.q0 otherwise. a0_2.C then
                // applies the measure policy and the locals. The key hash is applied only when
                // composer.S is true or composer.Q() differs from it, and the materialized
                // modifier comes last. Here the row opened by this sequence is closed by the last
                // composer.q(true).
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = p3.j_2.f
                a0_2.C(composer, rowPolicy, setMeasurePolicy)
                val setLocals = p3.j_2.e
                a0_2.C(composer, rowLocals, setLocals)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != rowKeyHash) {
                    unnamed.a_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = p3.j_2.d
                a0_2.C(composer, rowMaterialized, setModifier)
                val weight = 1.0F
                // With the constant 1.0F this check always passes, and the Float.MAX_VALUE clamp
                // below keeps 1.0F. A zero, negative or NaN weight would throw here.
                if (!(weight > 0.0)) {
                    throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
                }
                val weightModifier = LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                val fillMaxHeight = androidx.compose.foundation.layout.c_2.b
                val priceBoxModifier = weightModifier.k(fillMaxHeight)
                val priceBackground = yl.b_2.a
                val rectangle = f0_2.a
                val priceModifier = androidx.compose.foundation.a_2.a(priceBoxModifier, priceBackground, rectangle)
                // The price column is the second node opened, nested inside the row. It is closed
                // right after the price text, before the button box opens.
                val priceColumnPolicy = q_2.a(l1.i_2.e, q2.c_2.k0, composer, 54)
                val priceKeyHash = composer.T.hashCode()
                val priceLocals = composer.l()
                val priceMaterialized = q2.a_2.c(composer, priceModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, priceColumnPolicy, setMeasurePolicy)
                a0_2.C(composer, priceLocals, setLocals)
                if (composer.S || composer.Q() != priceKeyHash) {
                    unnamed.a_2.x(priceKeyHash, composer, priceKeyHash, setKeyHash)
                }
                a0_2.C(composer, priceMaterialized, setModifier)
                // dirty and 0xe keeps only the price bits, 4 or 2, and passes them on with the
                // price text.
                db.i_2.f(price, yl.h.d, composer, dirty and 0xe, 0)
                // Closes the price column, so the button box that follows is a sibling of it
                // inside the row.
                composer.q(true)
                val buttonModifier = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.j(modifierCompanion, buttonHeight).k(fillMaxHeight),
                    yl.b_2.e, rectangle
                )
                // The click lambda is rebuilt and stored through composer.n0 only when dirty and
                // 0x70 equals 32, the bit set when composer.h(action) returned true, or when the
                // read value is the d2.m_2.a marker. Otherwise the stored aa.g_2 instance is
                // reused.
                var onClick = composer.Q()
                if ((dirty and 0x70) == 32 || onClick === d2.m_2.a) {
                    onClick = aa.g_2(14, action)
                    composer.n0(onClick)
                }
                // The string "productCardAddToCartButton" is attached after the click modifier
                // through db.i_2.G.
                val clickableModifier = db.i_2.G(
                    db.i_2.F(buttonModifier, onClick as qr.a_2, composer),
                    "productCardAddToCartButton"
                )
                val boxPolicy = l1.m_2.e(q2.c_2.e, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxMaterialized = q2.a_2.c(composer, clickableModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, boxPolicy, setMeasurePolicy)
                a0_2.C(composer, boxLocals, setLocals)
                if (composer.S || composer.Q() != boxKeyHash) {
                    unnamed.a_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                a0_2.C(composer, boxMaterialized, setModifier)
                q3_2.a(dr.a0_2.b0(R.drawable.plus_icon, 0, composer), "", null, yl.c_2.e, composer, 48, 4)
                // The first composer.q(true) closes the button box and the second closes the outer
                // row, matching the two openings still active.
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }
            // Runs only when composer.u() is non-null. The object stored in its d field is built
            // from price, action and the original changed, not from dirty.
            composer.u()?.d = gl.d_2(price, action, changed, 2)
        }

        /**
         * Shows itemList through mf.b_2.d, using yl.e_2.f both for the l1.i_2.g arrangement and
         * for the content padding, with the content lambda aa.f(24, itemList, navController). For
         * an empty list it emits only an empty composer.c0 and composer.q(false) pair. Both
         * arguments are checked with composer.h.
         */
        @JvmStatic
        fun orderItemList(itemList: ArrayList<ItemGetOrders>, navController: z_2, composer: d2.s_2, changed: Int) {
            composer.e0(401309985)
            val dirty = (if (composer.h(itemList)) 4 else 2) or changed or (if (composer.h(navController)) 32 else 16)
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                if (!itemList.isEmpty()) {
                    // Each branch passes its own key to composer.c0 and ends with
                    // composer.q(false). A new branch needs the same pairing so that both paths
                    // stay balanced.
                    composer.c0(-1763048714)
                    val listModifier = androidx.compose.foundation.layout.b_2.l(q2.m_2.a, 0.0F, yl.e_2.i, 1)
                    val spacing = yl.e_2.f
                    val arrangement = l1.i_2.g(spacing)
                    val contentPadding = androidx.compose.foundation.layout.b_2.a(2, spacing)
                    // The content lambda is rebuilt when either composer.h check reports true or
                    // the read value is the d2.m_2.a marker. Otherwise the stored lambda is reused
                    // as is.
                    val inputsChanged = composer.h(itemList) or composer.h(navController)
                    var content = composer.Q()
                    if (inputsChanged || content === d2.m_2.a) {
                        content = aa.f(24, itemList, navController)
                        composer.n0(content)
                    }
                    mf.b_2.d(
                        listModifier, null, contentPadding, arrangement, null, null, false,
                        content as qr.c_2, composer, 24966, 234
                    )
                    composer.q(false)
                } else {
                    composer.c0(-1762570911)
                    composer.q(false)
                }
            } else {
                composer.W()
            }
            // Built from the original arguments and changed, as in addToCartButton.
            composer.u()?.d = fm.j_2(itemList, navController, changed, 4)
        }

        /**
         * Draws one brand story as a column: the image at brandStory.imageUrl on a circular shape,
         * a spacer, the title, another spacer and the description. The column's modifier carries
         * the string "brandStoryItem_" and the fn.c_2 lambda built from the story, position,
         * navController and context. An e6_2 object built from position and story is also passed
         * to a0_2.f with the fixed key cr.c0_2.a.
         */
        @JvmStatic
        fun brandStoryCard(brandStory: BrandStory, position: Int, navController: z_2, composer: d2.s_2, changed: Int) {
            composer.e0(1044909795)
            // Each argument's flag is computed only when changed leaves its bit group at zero.
            // brandStory uses bits 6 and gets 4 or 2 from composer.f, position uses 0x30 and gets
            // 32 or 16 from composer.d, and navController uses 0x180 and gets 256 or 128 from
            // composer.h. When the caller already set bits in a group, those bits are kept as they
            // are.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(brandStory)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(navController)) 256 else 128)
            }
            // Worked case: with changed 0 and all three checks false, dirty is 2 + 16 + 128 = 146.
            // Since 146 and 0x93 = 146, the second argument is false, and any set change bit makes
            // it true.
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val localContext = p0_2.b
                val context = composer.j(localContext) as Context
                // These flags read back the 32 bit for position and the 4 bit for the story,
                // including bits a caller passed in through changed.
                val positionChanged = (dirty and 0x70) == 32
                val storyChanged = (dirty and 0xe) == 4
                var impressionEffect = composer.Q()
                val empty = d2.m_2.a
                // The e6_2 object is replaced when the position or story flag is set or the slot
                // holds the d2.m_2.a marker, and a0_2.f then receives whichever object is stored.
                if ((positionChanged or storyChanged) || impressionEffect === empty) {
                    impressionEffect = e6_2(position, brandStory, null, 1)
                    composer.n0(impressionEffect)
                }
                a0_2.f(composer, cr.c0_2.a, impressionEffect as qr.e_2)
                val centerHorizontally = q2.c_2.k0
                val modifierCompanion = q2.m_2.a
                val itemModifier = db.i_2.G(
                    androidx.compose.foundation.layout.c_2.j(modifierCompanion, 100f),
                    "brandStoryItem_"
                )
                // onClick is rebuilt when the story, position, navController or context changes.
                // Context comes from localContext above, so a different context also produces a
                // new fn.c_2.
                val clickChanged = storyChanged or positionChanged or composer.h(navController) or composer.h(context)
                var onClick = composer.Q()
                if (clickChanged || onClick === empty) {
                    val click = fn.c_2(brandStory, position, navController, context, 2)
                    composer.n0(click)
                    onClick = click
                }
                val clickableModifier = db.i_2.F(itemModifier, onClick as qr.a_2, composer)
                val columnPolicy = q_2.a(l1.i_2.c, centerHorizontally, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = q2.a_2.c(composer, clickableModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, p3.j_2.f)
                a0_2.C(composer, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                // localContext is read a second time here for ta.h. The builder's c field receives
                // the image URL, and b() is called on the builder before a() produces the request
                // passed to ja.p_2.b.
                val requestBuilder = ta.h(composer.j(localContext) as Context)
                requestBuilder.c = brandStory.imageUrl
                requestBuilder.b()
                val imageRequest = requestBuilder.a()
                val imageModifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 96f)
                val circle = s1.e_2.a
                // The circle shape s1.e_2.a is passed to db.i_2.n, to
                // androidx.compose.foundation.a_2.a with yl.b_2.h, and to rd.b_2.I with 3f and
                // yl.b_2.b. The image modifier starts from 96f.
                ja.p_2.b(
                    imageRequest, "",
                    androidx.compose.foundation.layout.c_2.m(
                        rd.b_2.I(
                            androidx.compose.foundation.a_2.a(db.i_2.n(imageModifier, circle), yl.b_2.h, circle),
                            3f, yl.b_2.b, circle
                        ),
                        null, 3
                    ),
                    n3.i_2.e, composer, 1572912, 4024
                )
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, yl.e_2.d))
                val title = brandStory.title
                // The title and description share the text color yl.h.d and the same p8_2.b
                // arguments. They differ only in base style, yl.f.I() against yl.g_2.H(), and in
                // the r_2 against yl.s_2 value.
                val titleBase = q0_2.a(yl.f.I(), 0L, r_2.b.a_3, null, null, 0L, 0L, null, 16777213)
                val textColor = yl.h.d
                val titleStyle = q0_2.a(titleBase, textColor, 0L, null, null, 0L, 0L, null, 16777214)
                p8_2.b(
                    title, null, 0L, 0L, 0L, null, l4.k(3), 0L, 2, false, 1, 0, null, titleStyle,
                    composer, 0, 3120, 54782
                )
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, yl.e_2.b))
                val description = brandStory.description
                val descriptionStyle = q0_2.a(
                    q0_2.a(yl.g_2.H(), 0L, yl.s_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                    textColor, 0L, null, null, 0L, 0L, null, 16777214
                )
                p8_2.b(
                    description, null, 0L, 0L, 0L, null, l4.k(3), 0L, 2, false, 1, 0, null, descriptionStyle,
                    composer, 0, 3120, 54782
                )
                // Closes the column, so the image, spacers and both texts are its children.
                composer.q(true)
            } else {
                composer.W()
            }
            // The stored object is built from the original arguments and changed, with 0 as its
            // last argument.
            composer.u()?.d = fn.h(brandStory, position, navController, changed, 0)
        }

        /**
         * Shows the delivery address part of the screen. It reads the address list, the selected
         * delivery and invoice addresses, the loading flag and the same-address flag from
         * viewModel. With a non-empty list it shows a delivery card and a same-address checkbox,
         * and an invoice card when that flag is false. With a null or empty list it shows
         * emptyAddressState instead. changed is the first parameter here, not the last.
         */
        @JvmStatic
        fun deliveryAddressSection(
            changed: Int,
            composer: d2.s_2,
            viewModel: AddressAndLocationViewModel,
            navController: z_2
        ) {
            val arrowIcon: Int = R.drawable.right_arrow_icon
            val editLabel: Int = R.string.edit
            composer.e0(134926352)
            // viewModel is checked with composer.f, giving 4 or 2, and navController with
            // composer.h, giving 32 or 16. viewModelChanged below reads back the 4 bit.
            val dirty = changed or (if (composer.f(viewModel)) 4 else 2) or (if (composer.h(navController)) 32 else 16)
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val deliveryAddressesList = rd.b_2.e0(viewModel.deliveryAddressesList, composer)
                val selectedDeliveryAddress = rd.b_2.e0(viewModel.selectedDeliveryAddress, composer)
                val selectedInvoiceAddress = rd.b_2.e0(viewModel.selectedInvoiceAddress, composer)
                // The loading and same-address flows are read through rd.b_2.f0 with false and
                // true as their second arguments. Both values are later cast to Boolean.
                val isAddressInformationLoading =
                    rd.b_2.f0(viewModel.addressInformationLoading, false, composer, 48)
                val deliveryAddressAndInvoiceAddressAreSame =
                    rd.b_2.f0(viewModel.deliveryAddressAndInvoiceAddressAreSame, true, composer, 48)
                val addresses = deliveryAddressesList.value as List<*>?
                val viewModelChanged = (dirty and 0xe) == 4
                // The mm.c_2 effect is rebuilt when any of the three state objects or the view
                // model reports a change. a0_2.f receives it with addresses, the list value read
                // just above, as its key.
                val effectChanged = composer.f(selectedInvoiceAddress) or composer.f(deliveryAddressesList) or
                        viewModelChanged or composer.f(selectedDeliveryAddress)
                var saveEffect = composer.Q()
                val empty = d2.m_2.a
                if (effectChanged || saveEffect === empty) {
                    saveEffect = mm.c_2(
                        viewModel, selectedInvoiceAddress, deliveryAddressesList, selectedDeliveryAddress, null, 0
                    )
                    composer.n0(saveEffect)
                }
                a0_2.f(composer, addresses, saveEffect as qr.e_2)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.a
                val horizontalPadding = yl.e_2.f
                val columnModifier = androidx.compose.foundation.layout.b_2.l(fillMaxSize, horizontalPadding, 0.0F, 2)
                val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = q2.a_2.c(composer, columnModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, p3.j_2.f)
                a0_2.C(composer, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                val titleSpacing = yl.e_2.k
                val modifierCompanion = q2.m_2.a
                val title = r2.a_2.g(modifierCompanion, titleSpacing, composer, R.string.delivery_address, composer)
                val titleBase = q0_2.a(yl.f.I(), 0L, yl.j_2.b.a_3, null, null, 0L, 0L, null, 16777213)
                val titleColor = yl.h.b
                val titleStyle = q0_2.a(titleBase, titleColor, 0L, null, null, 0L, 0L, null, 16777214)
                // Stays false unless the non-empty branch below runs to its end. This flag alone
                // decides whether emptyAddressState follows the title.
                var addressesShown = false
                p8_2.b(
                    title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 65534
                )
                // The list value is read again here, and a null or empty list takes the branch
                // that emits nothing.
                val currentAddresses = deliveryAddressesList.value as List<*>?
                if (currentAddresses.isNullOrEmpty()) {
                    composer.c0(1296221407)
                    composer.q(false)
                } else {
                    composer.c0(1296221408)
                    // When the list is non-empty but no delivery address is selected, neither the
                    // delivery card nor the checkbox is shown. The invoice section below can still
                    // appear, and the empty state does not.
                    val deliveryAddress = selectedDeliveryAddress.value as Address?
                    if (deliveryAddress == null) {
                        composer.c0(887691095)
                        composer.q(false)
                    } else {
                        composer.c0(887691096)
                        l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, yl.e_2.c))
                        val addressName = deliveryAddress.addressName
                        val addressText = ml.f.i(deliveryAddress)
                        // The delivery card's onEdit and onSelect pass 0 as the last argument to
                        // mm.a_2 and mm.b_2. The invoice card below passes 1, and that is the only
                        // difference between the two sets of callbacks.
                        val editChanged = composer.f(deliveryAddress) or viewModelChanged or composer.h(navController)
                        var onEdit = composer.Q()
                        if (editChanged || onEdit === empty) {
                            onEdit = mm.a_2(viewModel, deliveryAddress, navController, 0)
                            composer.n0(onEdit)
                        }
                        val selectChanged = viewModelChanged or composer.h(navController)
                        var onSelect = composer.Q()
                        if (selectChanged || onSelect === empty) {
                            onSelect = mm.b_2(viewModel, navController, 0)
                            composer.n0(onSelect)
                        }
                        // The delivery card passes "deliveryAddressEdit" next to onEdit, while the
                        // invoice card passes null in that position. Both cards pass "addressCard"
                        // and the same arrow icon and edit label.
                        wk.f.v(
                            addressName, addressText, CardStyle.Card, null, null, 0L, arrowIcon, null, null, null,
                            editLabel, null, onEdit as qr.a_2, "deliveryAddressEdit", null, null, null, null, false,
                            "addressCard", null, onSelect as qr.a_2, composer, 384, 805309440, 0, 1559480
                        )
                        val sameAddress = r2.a_2.d(
                            modifierCompanion, horizontalPadding, composer, deliveryAddressAndInvoiceAddressAreSame
                        ) as Boolean
                        val sameAddressLabel = be.d_2.F(R.string.same_delivery_invoice_address, composer)
                        // jm.j_2(viewModel, 9) depends only on the view model, so it is rebuilt
                        // only when the viewModel flag is set or the slot holds the marker.
                        var onCheckedChange = composer.Q()
                        if (viewModelChanged || onCheckedChange === empty) {
                            onCheckedChange = jm.j_2(viewModel, 9)
                            composer.n0(onCheckedChange)
                        }
                        wk.f.i(
                            false, sameAddress, null, sameAddressLabel, null, 0L, true, "deliverySameAddressBox",
                            onCheckedChange as qr.c_2, composer, 14155776, 53
                        )
                        composer.q(false)
                    }
                    // The invoice section depends only on the same-address flag, not on whether a
                    // delivery address is selected.
                    if (!(deliveryAddressAndInvoiceAddressAreSame.value as Boolean)) {
                        composer.c0(1552710244)
                        val invoiceAddress = selectedInvoiceAddress.value as Address?
                        if (invoiceAddress == null) {
                            composer.c0(889377309)
                            composer.q(false)
                        } else {
                            composer.c0(889377310)
                            l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, horizontalPadding))
                            p8_2.b(
                                be.d_2.F(R.string.invoice_address, composer), null, 0L, 0L, 0L, null, null, 0L, 0,
                                false, 0, 0, null,
                                q0_2.a(
                                    q0_2.a(yl.f.I(), 0L, yl.j_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                                    titleColor, 0L, null, null, 0L, 0L, null, 16777214
                                ),
                                composer, 0, 0, 65534
                            )
                            l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, yl.e_2.c))
                            val addressName = invoiceAddress.addressName
                            val addressText = ml.f.i(invoiceAddress)
                            val editChanged = composer.f(invoiceAddress) or viewModelChanged or composer.h(navController)
                            var onEdit = composer.Q()
                            if (editChanged || onEdit === empty) {
                                onEdit = mm.a_2(viewModel, invoiceAddress, navController, 1)
                                composer.n0(onEdit)
                            }
                            val selectChanged = viewModelChanged or composer.h(navController)
                            var onSelect = composer.Q()
                            if (selectChanged || onSelect === empty) {
                                onSelect = mm.b_2(viewModel, navController, 1)
                                composer.n0(onSelect)
                            }
                            wk.f.v(
                                addressName, addressText, CardStyle.Card, null, null, 0L, arrowIcon, null, null, null,
                                editLabel, null, onEdit as qr.a_2, null, null, null, null, null, false,
                                "addressCard", null, onSelect as qr.a_2, composer, 384, 805306368, 0, 1567672
                            )
                            composer.q(false)
                        }
                        composer.q(false)
                    } else {
                        composer.c0(890810595)
                        composer.q(false)
                    }
                    composer.q(false)
                    // Set after all nested composer.q(false) calls, on every path through the
                    // non-empty branch.
                    addressesShown = true
                }
                if (!addressesShown) {
                    composer.c0(319008997)
                    // The value passed on as hasInvoiceAddresses is the loading flag read from
                    // viewModel.addressInformationLoading.
                    val hasInvoiceAddresses = isAddressInformationLoading.value as Boolean
                    // The changed passed on keeps the viewModel bits (0xe) and the navController
                    // bits (0x70) and adds 0x188. The 0x80 part of 0x188 falls inside the 0x493
                    // mask that emptyAddressState tests.
                    emptyAddressState(
                        viewModel, navController, AddressRequestType.DELIVERY, hasInvoiceAddresses, composer,
                        (dirty and 0xe) or 0x188 or (dirty and 0x70)
                    )
                    composer.q(false)
                } else {
                    composer.c0(318907224)
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.W()
            }
            // Built from viewModel, navController and the original changed.
            composer.u()?.d = jm.d_2(viewModel, navController, changed, 2)
        }

        /**
         * Shows a column with the no_registered_address_description text, a secondary
         * add_address_delivery button that runs aa.d_2 with viewModel, addressRequestType and
         * navController, and an info text. hasInvoiceAddresses chooses the message color, yl.h.j
         * or yl.h.f. It is also passed to the button, and it decides whether the info text is
         * empty_address_info or an empty string.
         */
        @JvmStatic
        fun emptyAddressState(
            viewModel: AddressAndLocationViewModel,
            navController: z_2,
            addressRequestType: AddressRequestType,
            hasInvoiceAddresses: Boolean,
            composer: d2.s_2,
            changed: Int
        ) {
            composer.e0(-1559533063)
            // addressRequestType gets no flag of its own. Its bits can come only from changed.
            val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or
                    (if (composer.h(navController)) 32 else 16) or
                    (if (composer.g(hasInvoiceAddresses)) 2048 else 1024)
            // Worked case from deliveryAddressSection: with both object checks false and
            // composer.g reporting false, dirty holds 2, 16, 1024 and the caller's 0x80. dirty and
            // 0x493 is then 1170, so the second argument is false. With changed 0 the 0x80 bit is
            // never set, the masked value cannot equal 1170, and the argument is true.
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val modifierCompanion = q2.m_2.a
                val materialized = q2.a_2.c(composer, modifierCompanion)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, p3.j_2.f)
                a0_2.C(composer, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                val spacing = yl.e_2.e
                p8_2.b(
                    r2.a_2.g(modifierCompanion, spacing, composer, R.string.no_registered_address_description, composer),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q0_2.a(
                        q0_2.a(yl.f.I(), 0L, o_2.b.a_3, null, u_2.c, 0L, 0L, null, 16777181),
                        if (hasInvoiceAddresses) yl.h.j else yl.h.f,
                        0L, null, null, 0L, 0L, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, spacing))
                // onClick is rebuilt on a viewModel or navController change or the d2.m_2.a
                // marker. A different addressRequestType alone does not rebuild aa.d_2.
                val viewModelChanged = (dirty and 0xe) == 4 || composer.h(viewModel)
                val clickChanged = composer.h(navController) or viewModelChanged
                var onClick = composer.Q()
                if (clickChanged || onClick === d2.m_2.a) {
                    onClick = aa.d_2(viewModel, addressRequestType, navController, 17)
                    composer.n0(onClick)
                }
                // The button's flags come from (dirty shr 6) and 0x70. The 2048 or 1024 bit for
                // hasInvoiceAddresses shifts down to 32 or 16, and 0x180 is added to that.
                wk.f.h(
                    null, ButtonStyle.Secondary, false, R.string.add_address_delivery, null, null, null, null, null,
                    false, hasInvoiceAddresses, "deliveryAddAddressButton", onClick as qr.a_2, composer, 48,
                    ((dirty shr 6) and 0x70) or 0x180, 2037
                )
                // When hasInvoiceAddresses is false the info becomes null and an empty string is
                // drawn, so the text node is still emitted but has no content.
                var info: String? = be.d_2.F(R.string.empty_address_info, composer)
                if (!hasInvoiceAddresses) {
                    info = null
                }
                p8_2.b(
                    info ?: "", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q0_2.a(
                        q0_2.a(yl.g_2.H(), 0L, r_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                        yl.h.j, 0L, null, null, 0L, 0L, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                b1_2.t(modifierCompanion, yl.e_2.g, composer, true)
            } else {
                composer.W()
            }
            // Receives all four arguments and the original changed.
            composer.u()?.d = bn.c_2(viewModel, navController, addressRequestType, hasInvoiceAddresses, changed)
        }

        /**
         * Reads the order_and_delivery_process string from the context at p0_2.b and passes it to
         * vj.c_2.c. With no other parameters the test depends only on changed: changed 0 makes the
         * second argument false.
         */
        @JvmStatic
        fun orderProcessTitle(changed: Int, composer: d2.s_2) {
            composer.e0(1801690822)
            if (composer.T(changed and 1, changed != 0)) {
                val context = composer.j(p0_2.b) as Context
                val title = context.getString(R.string.order_and_delivery_process)
                vj.c_2.c(title, composer, 0)
            } else {
                composer.W()
            }
            composer.u()?.d = zn.b_2(changed, 2)
        }

        /**
         * Draws an outer column from androidx.compose.foundation.layout.c_2.a with 38f, passing
         * centered arrangements to q_2.a. It holds an inner column with a spacer and
         * product.prices.normalPriceLabel, followed by pricePerKG in color yl.h.d.
         */
        @JvmStatic
        fun productPriceRow(product: SearchProduct, pricePerKG: String, composer: d2.s_2, changed: Int) {
            composer.e0(1067404465)
            // The product flag comes from composer.f unless changed carries the 8 bit, in which
            // case composer.h is used; either way it adds 4 or 2. pricePerKG is checked only when
            // changed leaves 0x30 clear.
            var dirty = if ((changed and 6) == 0) {
                val productChanged = if ((changed and 8) == 0) composer.f(product) else composer.h(product)
                changed or (if (productChanged) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(pricePerKG)) 32 else 16)
            }
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val centerHorizontally = q2.c_2.k0
                val centerVertically = l1.i_2.f
                val outerModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 38f)
                val outerPolicy = q_2.a(centerVertically, centerHorizontally, composer, 54)
                val outerKeyHash = composer.T.hashCode()
                val outerLocals = composer.l()
                val outerMaterialized = q2.a_2.c(composer, outerModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = p3.j_2.f
                a0_2.C(composer, outerPolicy, setMeasurePolicy)
                val setLocals = p3.j_2.e
                a0_2.C(composer, outerLocals, setLocals)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != outerKeyHash) {
                    unnamed.a_2.x(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = p3.j_2.d
                a0_2.C(composer, outerMaterialized, setModifier)
                val innerPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val innerKeyHash = composer.T.hashCode()
                val innerLocals = composer.l()
                val modifierCompanion = q2.m_2.a
                val innerMaterialized = q2.a_2.c(composer, modifierCompanion)
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, innerPolicy, setMeasurePolicy)
                a0_2.C(composer, innerLocals, setLocals)
                if (composer.S || composer.Q() != innerKeyHash) {
                    unnamed.a_2.x(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                a0_2.C(composer, innerMaterialized, setModifier)
                l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, yl.e_2.b))
                db.i_2.f(product.prices.normalPriceLabel, 0L, composer, 0, 2)
                // Closes the inner column, so pricePerKG becomes a direct child of the outer
                // column, below the price label.
                composer.q(true)
                p8_2.b(
                    pricePerKG, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q0_2.a(
                        q0_2.a(yl.f.I(), 0L, yl.s_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                        yl.h.d, 0L, null, null, 0L, 0L, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                // Closes the outer column.
                composer.q(true)
            } else {
                composer.W()
            }
            // The arguments go to b0_2 in the order product, changed, 5, pricePerKG.
            composer.u()?.d = b0_2(product, changed, 5, pricePerKG)
        }

        /**
         * Draws a row of product images for an order, an extra element when there are more than
         * four URLs, and a product count text. urls holds one entry per item, from mb.d_2.m of
         * that item's product.imageUrls. The images drawn come from dr.m_2.f1(urls, 4), recomputed
         * only when composer.f(urls) reports a change or the slot holds the marker.
         */
        @JvmStatic
        fun productImageStack(itemList: ArrayList<ItemGetOrders>, composer: d2.s_2, changed: Int) {
            composer.e0(1474366175)
            val dirty = changed or (if (composer.h(itemList)) 4 else 2)
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // n_2.y0(itemList, 10) sets only the starting capacity, and the loop adds exactly
                // one entry per item.
                val urls = ArrayList<Any?>(n_2.y0(itemList, 10))
                for (index in 0 until itemList.size) {
                    urls.add(mb.d_2.m(itemList[index].product.imageUrls))
                }
                val urlsChanged = composer.f(urls)
                var images = composer.Q()
                if (urlsChanged || images === d2.m_2.a) {
                    images = dr.m_2.f1(urls, 4)
                    composer.n0(images)
                }
                val shownImages = images as List<*>
                // offsetCount is shownImages.size when urls has more than four entries and
                // shownImages.size - 1 otherwise. Examples: 6 URLs with 4 shown give 4 and an
                // offset of -96, 3 URLs with 3 shown give 2 and -48, and an empty order with
                // nothing shown gives -1 and +24.
                val offsetCount = if (urls.size > 4) shownImages.size else shownImages.size - 1
                val rowPolicy = e1_2.a(l1.i_2.a, q2.c_2.h0, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val modifierCompanion = q2.m_2.a
                val materialized = q2.a_2.c(composer, modifierCompanion)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, rowPolicy, p3.j_2.f)
                a0_2.C(composer, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                composer.c0(372860437)
                // Each shown entry is cast to String and passed to ab.p_2.e with its index in
                // shownImages.
                shownImages.forEachIndexed { index, url ->
                    ab.p_2.e(url as String, index, composer, 0)
                }
                composer.q(false)
                // ab.p_2.i receives the full urls list, not just the shown entries.
                if (urls.size > 4) {
                    composer.c0(-1326107253)
                    ab.p_2.i(urls, composer, 0)
                    composer.q(false)
                } else {
                    composer.c0(-1326049593)
                    composer.q(false)
                }
                // Adds the qty of every item into a Long, so quantities 2 and 3 give 5 for
                // product_count. The count is the summed quantity, not the number of items.
                var totalQuantity = 0L
                for (index in 0 until itemList.size) {
                    totalQuantity += itemList[index].qty
                }
                val countText = be.d_2.G(R.string.product_count, arrayOf<Any>(totalQuantity), composer)
                val countStyle = q0_2.a(
                    q0_2.a(yl.g_2.H(), 0L, yl.j_2.b.a_3, null, u_2.c, 0L, 0L, null, 16777181),
                    yl.h.c, 0L, null, null, 0L, 0L, null, 16777214
                )
                // The count text's modifier is offset by -(offsetCount * 24) and then given start
                // padding yl.e_2.d.
                p8_2.b(
                    countText,
                    androidx.compose.foundation.layout.b_2.m(
                        androidx.compose.foundation.layout.b_2.h(modifierCompanion, -(offsetCount.toFloat() * 24), 0.0F, 2),
                        yl.e_2.d, 0.0F, 0.0F, 0.0F, 14
                    ),
                    0L, 0L, 0L, null, null, 0L, 3, false, 0, 0, null, countStyle, composer, 0, 432, 59388
                )
                composer.q(true)
            } else {
                composer.W()
            }
            // Built from itemList and the original changed.
            composer.u()?.d = np.h(itemList, changed, 2)
        }

        /**
         * Draws up to five star icons for rate, followed by an optional "(label)" text. defaults
         * marks which trailing arguments to replace: bit 2 sets totalRate to null, bit 4 sets
         * starSize to gl.c_2.Small, and bit 8 sets showZeroStarOutline to false. These
         * replacements happen only on the drawing path.
         */
        @JvmStatic
        fun ratingStars(
            rate: Double?,
            totalRate: String?,
            starSize: gl.c_2?,
            showZeroStarOutline: Boolean,
            composer: d2.s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.e0(791029490)
            var dirty = (if (composer.f(rate)) 4 else 2) or changed
            val totalRateDefault = defaults and 2
            var label = totalRate
            // A defaulted argument gets its flag bits forced on (0x30, 0x180, 0xc00) instead of
            // being checked. starSize is compared by ordinal, with -1 for null.
            dirty = if (totalRateDefault != 0) {
                dirty or 0x30
            } else {
                dirty or (if (composer.f(totalRate)) 32 else 16)
            }
            val starSizeDefault = defaults and 4
            if (starSizeDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(starSize?.ordinal ?: -1)) 256 else 128)
            }
            val outlineDefault = defaults and 8
            if (outlineDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(showZeroStarOutline)) 2048 else 1024)
            }
            var showOutline = showZeroStarOutline
            val size: gl.c_2?
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                if (totalRateDefault != 0) {
                    label = null
                }
                size = if (starSizeDefault != 0) gl.c_2.Small else starSize
                if (outlineDefault != 0) {
                    showOutline = false
                }
                // Full and half star counts for each rating band.
                val stars = if (rate == null) {
                    l_2(0, 0)
                } else if (1.0 <= rate && rate < 1.5) {
                    l_2(1, 0)
                } else if (1.5 <= rate && rate < 2.0) {
                    l_2(1, 1)
                } else if (2.0 <= rate && rate < 2.5) {
                    l_2(2, 0)
                } else if (2.5 <= rate && rate < 3.0) {
                    l_2(2, 1)
                } else if (3.0 <= rate && rate < 3.5) {
                    l_2(3, 0)
                } else if (3.5 <= rate && rate < 4.0) {
                    l_2(3, 1)
                } else if (4.0 <= rate && rate < 4.5) {
                    l_2(4, 0)
                } else if (4.5 <= rate && rate < 5.0) {
                    l_2(4, 1)
                } else if (rate == 5.0) {
                    l_2(5, 0)
                } else {
                    l_2(0, 0)
                }
                // stars holds the full-star count in a and the half-star count in b. Example: 3.7
                // falls in the band from 3.5 up to 4.0 and gives 3 and 1, and 4.95 gives 4 and 1.
                // Null, 0.5, 5.2 and NaN all give 0 and 0, and only exactly 5.0 gives five full
                // stars.
                val fullStarCount = (stars.a as Number).toInt()
                val halfStarCount = (stars.b as Number).toInt()
                // Ordinals 0, 1 and 2 choose icon size, spacing and text style: 16f and 0f, 20f
                // and 3f, or 24f and 6f. Any other ordinal closes its group and throws w_2. size!!
                // throws when starSize is null and the default bit is not set.
                val starStyle = when (size!!.ordinal) {
                    0 -> {
                        composer.c0(-925399846)
                        val style = gl.a_2(
                            16f, 0f,
                            q0_2.a(
                                q0_2.a(yl.g_2.H(), 0L, r_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                                yl.h.c, 0L, null, null, 0L, 0L, null, 16777214
                            )
                        )
                        composer.q(false)
                        style
                    }
                    1 -> {
                        composer.c0(-925088358)
                        val style = gl.a_2(
                            20f, 3f,
                            q0_2.a(
                                q0_2.a(yl.g_2.H(), 0L, r_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                                yl.h.c, 0L, null, null, 0L, 0L, null, 16777214
                            )
                        )
                        composer.q(false)
                        style
                    }
                    2 -> {
                        composer.c0(-924778203)
                        val style = gl.a_2(
                            24f, 6f,
                            q0_2.a(
                                q0_2.a(yl.f.I(), 0L, o_2.b.a_3, null, u_2.c, 0L, 0L, null, 16777181),
                                yl.h.d, 0L, null, null, 0L, 0L, null, 16777214
                            )
                        )
                        composer.q(false)
                        style
                    }
                    else -> {
                        composer.c0(-29852443)
                        composer.q(false)
                        throw w_2()
                    }
                }
                val spacing = starStyle.b
                // starStyle.b is the spacing passed to l1.i_2.h for the row, and starStyle.a is
                // the size of every icon.
                val rowPolicy = e1_2.a(l1.i_2.h(spacing), q2.c_2.h0, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val modifierCompanion = q2.m_2.a
                val materialized = q2.a_2.c(composer, modifierCompanion)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, rowPolicy, p3.j_2.f)
                a0_2.C(composer, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                composer.c0(992978748)
                val iconSize = starStyle.a
                for (index in 0 until fullStarCount) {
                    val icon = dr.a0_2.b0(R.drawable.filled_star_icon, 0, composer)
                    // Full and half stars use the same fixed color built by f0_2.d, and the
                    // regular outlined stars reuse it.
                    val tint = f0_2.d(4294490368L)
                    q3_2.a(icon, "Star", androidx.compose.foundation.layout.c_2.g(modifierCompanion, iconSize), tint, composer, 3120, 0)
                }
                composer.q(false)
                composer.c0(992988442)
                for (index in 0 until halfStarCount) {
                    val icon = dr.a0_2.b0(R.drawable.half_star_icon, 0, composer)
                    val tint = f0_2.d(4294490368L)
                    q3_2.a(icon, "Star", androidx.compose.foundation.layout.c_2.g(modifierCompanion, iconSize), tint, composer, 3120, 0)
                }
                composer.q(false)
                // With showOutline true and no full or half star, five outlined stars get the
                // yl.c_2.d tint. Otherwise 5 - full - half outlined stars are drawn in the
                // filled-star color. Example: 3 full and 1 half leave 1 outlined star, while a
                // null rate with showOutline false leaves 5 outlined stars in the filled color.
                if (showOutline && fullStarCount == 0 && halfStarCount == 0) {
                    composer.c0(718225892)
                    for (index in 0 until 5) {
                        val icon = dr.a0_2.b0(R.drawable.outlined_star_icon, 0, composer)
                        val tint = yl.c_2.d
                        q3_2.a(icon, "Star", androidx.compose.foundation.layout.c_2.g(modifierCompanion, iconSize), tint, composer, 3120, 0)
                    }
                    composer.q(false)
                } else {
                    composer.c0(718589088)
                    val outlinedStarCount = 5 - fullStarCount - halfStarCount
                    for (index in 0 until outlinedStarCount) {
                        val icon = dr.a0_2.b0(R.drawable.outlined_star_icon, 0, composer)
                        val tint = f0_2.d(4294490368L)
                        q3_2.a(icon, "Star", androidx.compose.foundation.layout.c_2.g(modifierCompanion, iconSize), tint, composer, 3120, 0)
                    }
                    composer.q(false)
                }
                if (label == null) {
                    composer.c0(718965427)
                    composer.q(false)
                } else {
                    composer.c0(718965428)
                    // The text is built by unnamed.a_2.o from "(", the label run through yr.r_2.P
                    // with "." and ",", and ")", using starStyle.c as its style.
                    p8_2.b(
                        unnamed.a_2.o("(", yr.r_2.P(label, ".", ","), ")"),
                        if (m4.f.a(spacing, 0f)) {
                            androidx.compose.foundation.layout.b_2.m(modifierCompanion, 4f, 0.0F, 0.0F, 0.0F, 14)
                        } else {
                            modifierCompanion
                        },
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, starStyle.c, composer, 0, 0, 65532
                    )
                    composer.q(false)
                }
                composer.q(true)
            } else {
                composer.W()
                // On the skipping path, size keeps starSize as passed, and label and showOutline
                // keep their unreplaced values.
                size = starSize
            }
            // Receives label, size and showOutline after any replacement, together with the
            // original changed and defaults.
            composer.u()?.d = gl.b_2(rate, label, size, showOutline, changed, defaults)
        }

        /**
         * Shows the return reasons for one product and a continue button. The view model comes
         * from w9.y_2.y(navController, composer): its g flow holds the reasons, and its i flow the
         * return products. The reason code of the entry whose productId equals productId seeds the
         * selected reason. While the reasons value is null, only the load effect runs and nothing
         * is drawn.
         */
        @JvmStatic
        fun returnReasonSection(changed: Int, composer: d2.s_2, productId: String?, navController: z_2) {
            composer.e0(-2051326552)
            // navController gets 4 or 2 from composer.h and productId gets 32 or 16 from
            // composer.f, even though productId comes first among the parameters.
            val dirty = changed or (if (composer.h(navController)) 4 else 2) or (if (composer.f(productId)) 32 else 16)
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.j(p0_2.b) as Context
                val returnViewModel = w9.y_2.y(navController, composer)
                val reasons = rd.b_2.e0(returnViewModel.g, composer)
                val returnProducts = rd.b_2.e0(returnViewModel.i, composer).value as List<*>?
                val reasonCode: ReasonCode? = if (returnProducts != null) {
                    // firstOrNull takes the first matching entry. A null productId matches an
                    // entry whose productId is null, and no match leaves the code null.
                    val match = returnProducts.firstOrNull {
                        (it as ReturnProducts?)?.productId == productId
                    } as ReturnProducts?
                    match?.reasonCode
                } else {
                    null
                }
                var selectedReason = composer.Q()
                val empty = d2.m_2.a
                // The d2.e1_2 is created from reasonCode only while the slot holds the d2.m_2.a
                // marker. After that a different reasonCode no longer replaces the stored object.
                if (selectedReason === empty) {
                    selectedReason = a0_2.x(reasonCode)
                    composer.n0(selectedReason)
                }
                val selectedReasonState = selectedReason as d2.e1_2
                // sp.d_2 is rebuilt when the reasons state, the view model or the context changes,
                // and a0_2.f receives it with the fixed key cr.c0_2.a.
                val loadChanged = composer.f(reasons) or composer.h(returnViewModel) or composer.h(context)
                var loadEffect = composer.Q()
                if (loadChanged || loadEffect === empty) {
                    val effect = sp.d_2(reasons, returnViewModel, context, null, 0)
                    composer.n0(effect)
                    loadEffect = effect
                }
                a0_2.f(composer, cr.c0_2.a, loadEffect as qr.e_2)
                val reasonList = reasons.value as List<*>?
                if (reasonList == null) {
                    composer.c0(2021167327)
                    composer.q(false)
                } else {
                    composer.c0(2021167328)
                    val verticalTop = l1.i_2.c
                    val alignStart = q2.c_2.j0
                    val columnPolicy = q_2.a(verticalTop, alignStart, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifierCompanion = q2.m_2.a
                    val materialized = q2.a_2.c(composer, modifierCompanion)
                    val factory = p3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = p3.j_2.f
                    a0_2.C(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = p3.j_2.e
                    a0_2.C(composer, locals, setLocals)
                    val setKeyHash = p3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = p3.j_2.d
                    a0_2.C(composer, materialized, setModifier)
                    // The weight is the literal 1.0F, so this check never throws.
                    if (!(1.0F > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val weightModifier = LayoutWeightElement(1.0F, true)
                    // listContent is rebuilt only for a new reason list. selectedReasonState is
                    // the same stored object on every pass, so it needs no check of its own.
                    val listChanged = composer.h(reasonList)
                    var listContent = composer.Q()
                    if (listChanged || listContent === empty) {
                        listContent = fm.e_2(reasonList, selectedReasonState, 3)
                        composer.n0(listContent)
                    }
                    // The list gets LayoutWeightElement(1.0F, true) as its modifier. wk.f.m and
                    // the button column follow it inside the same column.
                    mf.b_2.c(weightModifier, null, null, null, null, null, false, listContent as qr.c_2, composer, 0, 254)
                    wk.f.m(0L, composer, 0, 1)
                    val buttonColumnModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0.0F, yl.e_2.g, 0.0F, yl.e_2.e, 5),
                        yl.e_2.f, 0.0F, 2
                    )
                    val buttonColumnPolicy = q_2.a(verticalTop, alignStart, composer, 0)
                    val buttonKeyHash = composer.T.hashCode()
                    val buttonLocals = composer.l()
                    val buttonMaterialized = q2.a_2.c(composer, buttonColumnModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, buttonColumnPolicy, setMeasurePolicy)
                    a0_2.C(composer, buttonLocals, setLocals)
                    if (composer.S || composer.Q() != buttonKeyHash) {
                        unnamed.a_2.x(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    a0_2.C(composer, buttonMaterialized, setModifier)
                    // (dirty and 0x70) == 32 reads the productId bit. bm.e_2 receives
                    // navController, selectedReasonState, returnViewModel and productId.
                    val buttonChanged = composer.h(returnViewModel) or ((dirty and 0x70) == 32) or composer.h(navController)
                    var onContinue = composer.Q()
                    if (buttonChanged || onContinue === empty) {
                        val click = bm.e_2(navController, selectedReasonState, returnViewModel, productId, 17)
                        composer.n0(click)
                        onContinue = click
                    }
                    // The button uses ButtonSize.Small with the ok_return label and passes
                    // "continueButton" with the onContinue lambda.
                    wk.f.h(
                        ButtonSize.Small, null, false, R.string.ok_return, null, null, null, null, null, false, false,
                        "continueButton", onContinue as qr.a_2, composer, 6, 384, 4086
                    )
                    ae.i_2.t(composer, true, true, false)
                }
            } else {
                composer.W()
            }
            // Built from navController, productId and the original changed.
            composer.u()?.d = bp.b_2(navController, productId, changed, 4)
        }

        /**
         * Draws a box labelled notify_in_stock with background yl.b_2.a when isInStock is true, or
         * x2.p_2.b(0.5F, yl.b_2.g) otherwise. The text color switches between yl.h.d and yl.h.a in
         * the same way. The aa.g_2(15, subscribe) lambda is attached to the modifier whatever
         * isInStock is.
         */
        @JvmStatic
        fun notifyInStockButton(isInStock: Boolean, subscribe: qr.a_2, composer: d2.s_2, changed: Int) {
            composer.e0(-1801238322)
            val dirty = changed or (if (composer.g(isInStock)) 4 else 2) or (if (composer.h(subscribe)) 32 else 16)
            if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                val buttonModifier = androidx.compose.foundation.a_2.a(
                    db.i_2.n(
                        androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, yl.e_2.k),
                        s1.e_2.a(yl.d_2.b)
                    ),
                    if (isInStock) yl.b_2.a else x2.p_2.b(0.5F, yl.b_2.g),
                    f0_2.a
                )
                var onClick = composer.Q()
                // Rebuilt only when dirty and 0x70 equals 32, the subscribe bit, or when the slot
                // holds the d2.m_2.a marker.
                if ((dirty and 0x70) == 32 || onClick === d2.m_2.a) {
                    onClick = aa.g_2(15, subscribe)
                    composer.n0(onClick)
                }
                val clickableModifier = db.i_2.G(
                    db.i_2.F(buttonModifier, onClick as qr.a_2, composer),
                    "productCardSubscribeButton"
                )
                val boxPolicy = l1.m_2.e(q2.c_2.e, false)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = q2.a_2.c(composer, clickableModifier)
                val factory = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, boxPolicy, p3.j_2.f)
                a0_2.C(composer, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                p8_2.b(
                    be.d_2.F(R.string.notify_in_stock, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null,
                    q0_2.a(
                        q0_2.a(yl.f.I(), 0L, o_2.b.a_3, null, u_2.c, 0L, 0L, null, 16777181),
                        if (isInStock) yl.h.d else yl.h.a,
                        0L, null, null, 0L, 0L, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                composer.q(true)
            } else {
                composer.W()
            }
            // Built from isInStock, subscribe and the original changed.
            composer.u()?.d = d.c_2(isInStock, subscribe, changed, 1)
        }

        /**
         * Creates a fixed pool with processors - 1 threads, held between 2 and 4, using
         * w9.c_2(threadFlag) as the thread factory. Examples: 8 processors give min(7, 4) = 4
         * threads, 3 processors give 2, and 1 or 2 processors give 0 or 1, which is raised to 2.
         * The caller owns the returned pool.
         */
        @JvmStatic
        fun newBackgroundExecutor(threadFlag: Boolean): ExecutorService {
            val threadFactory = w9.c_2(threadFlag)
            return Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                threadFactory
            )
        }

        /**
         * Formats length elements starting at offset as "[a, b, c]", and length 0 gives "[]".
         * Elements are read from array[offset] through array[offset + length - 1], so that range
         * must lie inside the array. The capacity length * 3 + 2 is only a starting size, and the
         * builder grows as needed.
         */
        @JvmStatic
        fun arrayToString(array: Array<Any?>, offset: Int, length: Int, owner: dr.f): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // The test uses identity, not equals, so only the owner object itself is replaced.
                // Appending the owner would call its toString from within this formatting.
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        /**
         * Stores key and value in bundle, in parameters under t_2.IAPParameters, or in both,
         * choosing by v_2.j applied to classifyParameter(key). Any other result stores nothing.
         * Both targets must already exist, unlike in addParameterAndBundle.
         */
        @JvmStatic
        fun putParameter(key: String, value: String, bundle: Bundle, parameters: s_2) {
            // 0: bundle only, 1: parameters only, 2: both.
            when (v_2.j(classifyParameter(key))) {
                0 -> {
                    bundle.putCharSequence(key, value)
                }

                1 -> {
                    parameters.a(t_2.IAPParameters, key, value)
                }

                2 -> {
                    parameters.a(t_2.IAPParameters, key, value)
                    bundle.putCharSequence(key, value)
                }
            }
        }

        /**
         * Routes key and value the same way as putParameter. It creates a Bundle or an s_2 only
         * when the chosen route needs one and the caller passed null. The result is an l_2 with
         * the bundle first and the parameters second, and a target the route does not need is
         * returned exactly as passed, null included.
         */
        @JvmStatic
        fun addParameterAndBundle(
            key: String,
            value: String,
            bundle: Bundle?,
            parameter: s_2?
        ): l_2 {
            var newParameter = parameter
            var newBundle = bundle

            when (v_2.j(classifyParameter(key))) {
                0 -> {
                    // Created only on this route, so the bundle stays null when the key goes only
                    // to parameters.
                    if (newBundle == null) newBundle = Bundle()
                    newBundle.putCharSequence(key, value)
                }

                1 -> {
                    if (newParameter == null) newParameter = s_2()
                    newParameter.a(t_2.IAPParameters, key, value)
                }

                2 -> {
                    if (newParameter == null) newParameter = s_2()
                    if (newBundle == null) newBundle = Bundle()
                    newParameter.a(t_2.IAPParameters, key, value)
                    newBundle.putCharSequence(key, value)
                }
            }

            return l_2(newBundle, newParameter)
        }

        @JvmStatic
        fun blur(modifier: q2.p_2, radius: Float): q2.p_2 {
            val zero = 0f
            if (radius.compareTo(zero) > 0) {
                radius.compareTo(zero)
            }
            // radius is passed to u2.a_2 for both of its first two arguments, together with 0 and
            // true.
            return androidx.compose.ui.graphics.a_2.a(modifier, u2.a_2(radius, radius, 0, true))
        }

        /**
         * Returns without effect when both values are positive. Example: size 0 with step 5 throws
         * "Both size 0 and step 5 must be greater than zero.". When size equals step, both are
         * non-positive, and the message names only size, built by unnamed.a_2.m.
         */
        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    unnamed.a_2.m("size ", size, " must be greater than zero.")
                }
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Looks for a content provider for the androidx.content.action.LOAD_EMOJI_FONT intent. For
         * the chosen provider it builds a c5.c_2 font request from its authority, its package, the
         * string "emojicompat-emoji-font" and the package's signatures, and wraps that in v5.q_2.
         * The result is null when no provider qualifies or the package name cannot be found.
         */
        @JvmStatic
        fun createEmojiConfig(context: Context): v5.q_2? {
            // API 28 and later use a v5.b_2 helper, and earlier versions use the base p6.e_2. Its
            // j call supplies the signatures read below.
            val helper: p6.e_2 = if (Build.VERSION.SDK_INT >= 28) v5.b_2() else p6.e_2()
            val packageManager = context.packageManager
            td.f.s(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Only a provider from a system app is accepted.
            var provider: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Flag value 1 is ApplicationInfo.FLAG_SYSTEM. The first qualifying provider in
                // query order wins, and entries without providerInfo are skipped.
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    provider = info
                    break
                }
            }
            val fontRequest: c5.c_2? = if (provider != null) {
                try {
                    val authority = provider.authority
                    val packageName = provider.packageName
                    val signatures = helper.j(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    // All signatures go into one inner list wrapped by singletonList, so they form
                    // a single certificate set, not one set per signature.
                    c5.c_2(
                        authority, packageName, "emojicompat-emoji-font",
                        Collections.singletonList(certificates), null, null
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package name that cannot be found during the signature lookup is logged
                    // with Log.wtf and gives null instead of propagating.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) v5.q_2(v5.p_2(context, fontRequest)) else null
        }

        @JvmStatic
        fun currentBackStackEntryState(navController: z_2, composer: d2.s_2): d2.e1_2 {
            val currentEntryFlow = navController.b.z
            return a0_2.m(l0_2(currentEntryFlow), null, null, composer, 48, 2)
        }

        @JvmStatic
        fun entriesOf(entries: Array<Enum<*>>): jr.b_2 {
            return jr.b_2(entries)
        }

        /**
         * Compiles sql with database.Z and runs it with V. The statement is passed to ri.u_2.n
         * once on either path: with the caught Throwable on failure, which is then rethrown
         * unchanged, or with null on success.
         */
        @JvmStatic
        fun execSql(database: o9.a_2, sql: String) {
            val statement = database.Z(sql)
            try {
                statement.V()
            } catch (e: Throwable) {
                try {
                    // The rethrow leaves the method, so the success-path call after the try does
                    // not also run.
                    throw e
                } finally {
                    ri.u_2.n(statement, e)
                }
            }
            ri.u_2.n(statement, null)
        }

        /**
         * Orders a Double against a Long. The Long is converted to Double only after the integer
         * parts agree. NaN counts as smaller than every Long, which matches how compareDoubles
         * orders NaN below numbers.
         */
        @JvmStatic
        fun compareDoubleWithLong(value: Double, other: Long): Int {
            if (value.isNaN()) {
                return -1
            }
            // ±9.223372036854776E18 is ±2^63, the edges of the Long range. Values at or beyond
            // them would saturate in toLong, so the answer is fixed before any conversion.
            if (value < -9.223372036854776E18) {
                return -1
            }
            if (value >= 9.223372036854776E18) {
                return 1
            }
            // toLong truncates toward zero, so a tie here only means the integer parts agree.
            // Examples: 3.5 against 3 ties and compareDoubles(3.5, 3.0) gives 1, -2.5 against -2
            // ties and gives -1, and 7.0 against 9 returns -1 directly.
            val compare = java.lang.Long.compare(value.toLong(), other)
            if (compare != 0) {
                return compare
            }
            return compareDoubles(value, other.toDouble())
        }

        /**
         * Returns -1, 0 or 1. -0.0 and 0.0 compare equal because the == test holds for them.
         */
        @JvmStatic
        fun compareDoubles(first: Double, second: Double): Int {
            if (first < second) {
                return -1
            }
            if (first > second) {
                return 1
            }
            if (first == second) {
                return 0
            }
            // Reaching this point means at least one side is NaN. NaN against 1.0 gives -1, 1.0
            // against NaN gives 1, and two NaNs give 0.
            if (!second.isNaN()) {
                return -1
            }
            if (!first.isNaN()) {
                return 1
            }
            return 0
        }

        // Server parameters take precedence over the bundle value.
        @JvmStatic
        fun getParameterValue(
            key: String,
            bundle: Bundle?,
            parameters: s_2?
        ): Any? {
            var serverValue: Any? = null
            if (parameters != null) {
                val parameterMap = parameters.a
                val type = t_2.IAPParameters
                // Only the IAPParameters entry of parameters.a is searched. A missing key, or a
                // key with a null value there, falls through to the bundle's CharSequence, and
                // with both absent the result is null.
                if (parameterMap.containsKey(type)) {
                    val values = parameterMap[type] as Map<*, *>?
                    serverValue = values?.get(key)
                }
            }
            val bundleValue = bundle?.getCharSequence(key)

            return serverValue ?: bundleValue
        }
    }
}
