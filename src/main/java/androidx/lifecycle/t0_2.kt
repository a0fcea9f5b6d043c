/*
 * Wraps one target object and an integer kind in a zero-argument function. On each call, the kind
 * picks one of thirty actions, and the target is cast to the type that action expects. Most
 * actions fire a callback, post a value to an observable, or read a single property; those that
 * only cause side effects return Unit. The largest branch decodes an image stream in two passes
 * and returns a drawable. Nothing is checked at construction, so a target whose type does not
 * match its kind fails only when invoke runs.
 */
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebChromeClient
import app.form.FormViewModel
import app.homepage.content.ProductGroupViewModel
import app.map.MapNodeAdapter
import app.map.StoreDetails
import app.orders.OrderStatusViewModel
import app.product.ProductCardButton
import app.settings2.OnceGuard
import app.ui.helpers2.UiHelpers
import app.viewmodel.auth.AuthViewModel
import com.selvovo.android.core.client.models.AdditionalContent
import com.selvovo.android.core.client.models.AuthenticationEvent
import com.selvovo.android.core.client.models.GratisBeauty
import java.util.UUID
import java.util.concurrent.CancellationException
import search.SearchViewModel

/**
 * target is untyped on purpose, because each kind reads it differently; any kind outside 0 to 28
 * falls through to the final branch, which expects an n2.a_2.
 */
class t0_2(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * The Long argument is never stored, so this constructor always yields kind 20 with an x2.f0_2
     * target.
     */
    constructor(target: x2.f0_2, value: Long) : this(target, 20)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> s0_2.h(target as f1_2)
            1 -> c.u_2(target as c.w_2)
            // Maps enum ordinals 0 to 3 onto the same integers, so ordinal 2 returns 2; any later
            // ordinal throws a6.w_2.
            2 -> when ((target as c0.a_2).a().ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw a6.w_2()
            }

            // Calls f on every element and collects the results in a HashSet, so duplicate results
            // collapse to a single entry.
            3 -> (target as ch.c_2).c.map { it.f() }.toHashSet()

            4 -> {
                val recomposer = target as d2.d2_2
                // Takes the pending continuation and checks the shutdown state under the same lock
                // on recomposer.b, so both see one consistent state; a state at or before
                // ShuttingDown in enum order throws, with d as the cause.
                val continuation: bs.l_2? = synchronized(recomposer.b) {
                    val pending = recomposer.t()
                    if ((recomposer.t.value as d2.y1) <= d2.y1.ShuttingDown) {
                        val cause = recomposer.d
                        val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        exception.initCause(cause)
                        throw exception
                    }
                    pending
                }
                // The continuation resumes only after the synchronized block has exited, so
                // resumed code does not run while recomposer.b is held; a null continuation means
                // nothing was waiting.
                if (continuation != null) {
                    (continuation as bs.n_2).resumeWith(Result.success(Unit))
                }
                Unit
            }

            5 -> {
                (target as MapNodeAdapter).registerMapListeners()
                Unit
            }

            // Wraps the Successful event in a OnceGuard before posting it through k to the loading
            // observable.
            6 -> (target as FormViewModel).mutableLoading.k(
                OnceGuard(
                    AuthenticationEvent.Successful
                )
            )

            7 -> kotlin.jvm.internal.l_2.a(target as Array<Any?>)
            8 -> (target as StoreDetails).booleanState.value as Boolean
            9 -> {
                (target as Activity?)?.moveTaskToBack(true)
                Unit
            }

            10 -> {
                UiHelpers.updatePreferences(target as SharedPreferences)
                Unit
            }

            11 -> (target as AuthViewModel).mutableAuthEvent.k(OnceGuard(AuthenticationEvent.Successful))
            // Passes the fixed name ":memory:" to u on the target.
            12 -> (target as a2.o_2).u(":memory:")
            13 -> (target as ProductGroupViewModel).sortOrderLive.k(null)
            14 -> (target as GratisBeauty).imageUrlList.size
            15 -> {
                (target as (String) -> Any?).invoke("all")
                Unit
            }

            16 -> {
                with(target as SearchViewModel) {
                    val liveData = priceRangeLiveData
                    // When the price range is already null, it is just set to null again through
                    // k; otherwise results are cleared, the range is reset through j, and search
                    // reruns with true.
                    if (liveData.d() == null) {
                        liveData.k(null)
                    } else {
                        clearResults()
                        liveData.j(null)
                        search(true)
                    }
                }
                Unit
            }

            17 -> (target as n1.w_2).g()
            18 -> {
                (target as AdditionalContent).action.invoke()
                Unit
            }

            19 -> (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
            20 -> ((target as x2.f0_2) as x2.m_2).g
            21 -> (target as ja.n_2).n0.value as ta.i_2
            22 -> {
                (target as ProductCardButton).onClick.invoke()
                Unit
            }

            23 -> {
                val holder = target as k4.b_2
                val sizeState = holder.c
                val shader: Shader?
                // No shader while the size is unspecified or empty
                if ((sizeState.value as w2.d_2).a == 9205357640488583168L || w2.d_2.e((sizeState.value as w2.d_2).a)) {
                    shader = null
                } else {
                    val brush = holder.a
                    val currentSize = (sizeState.value as w2.d_2).a
                    shader = brush.g
                }
                shader
            }

            24 -> {
                val owner: u_2 = target as k9.e_2
                // Hands i().a a new k9.b_2 built from the same owner with 0.
                owner.i().a(k9.b_2(owner, 0))
                Unit
            }

            25 -> {
                // Decodes in two passes over one source: a bounds-only pass reads dimensions and
                // MIME type, and a second pass decodes pixels with the options the first pass made
                // possible.
                val request = target as ka.e_2
                val boundsOptions = BitmapFactory.Options()
                val params = request.b
                val source = request.a
                // Read failures are recorded in errorHolder.c instead of escaping BitmapFactory,
                // so the code rethrows any recorded exception after each pass; without that, a
                // failed read would look like a bad image.
                val errorHolder = ka.b_2(source.g())
                val boundsSource: ws.d0_2 = ws.b_2.c(errorHolder)
                boundsOptions.inJustDecodeBounds = true
                // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight, outMimeType
                // and outConfig without allocating pixels; the flag is cleared again before the
                // real decode.
                BitmapFactory.decodeStream(ws.g_2(boundsSource.g(), 1), null, boundsOptions)
                (errorHolder.c as Exception?)?.let { throw it }
                boundsOptions.inJustDecodeBounds = false
                val mimeType = boundsOptions.outMimeType
                val exifPolicy = request.d
                // Policy ordinal 0 never reads EXIF, ordinal 1 reads it only for MIME types in
                // ka.l_2.a (a null type counts as not listed), and ordinal 2 always reads it.
                val exifData: ka.h = when (exifPolicy.ordinal) {
                    0 -> ka.h.c
                    1, 2 -> if (exifPolicy.ordinal == 1 && (mimeType == null || !ka.l_2.a.contains(mimeType))) {
                        ka.h.c
                    } else {
                        // Read the EXIF orientation from a peeked copy of the stream
                        val exif = y5.g_2(ka.i_2(ws.g_2(boundsSource.g(), 1)))
                        val orientation = exif.c(1, "Orientation")
                        // Standard EXIF orientations 2, 4, 5 and 7 are mirrored. Rotation is 180
                        // for 3 and 4, 270 for 5 and 8, and 90 for 6 and 7, so orientation 7 gives
                        // a flip plus 90 degrees.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotation = when (exif.c(1, "Orientation")) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        ka.h(rotation, flipped)
                    }

                    else -> throw a6.w_2()
                }
                val exifOrientation = exifData.b
                val isFlipped = exifData.a
                // Rechecks the holder because the EXIF read may have recorded a stream failure.
                val exception2 = errorHolder.c as Exception?
                if (exception2 != null) {
                    throw exception2
                }
                boundsOptions.inMutable = false
                val colorSpace: ColorSpace? = params.c
                val context: Context = params.a
                val sizeResolver = params.d
                colorSpace?.let { boundsOptions.inPreferredColorSpace = it }
                boundsOptions.inPremultiplied = params.h
                var normalizedConfig: Bitmap.Config? = params.b
                // Any flip or rotation is drawn later through a software Canvas, so a null or
                // HARDWARE config is replaced with ARGB_8888 here.
                if (isFlipped || exifOrientation > 0) {
                    if (normalizedConfig == null || normalizedConfig === Bitmap.Config.HARDWARE) {
                        normalizedConfig = Bitmap.Config.ARGB_8888
                    }
                }
                // When params.g allows it, JPEGs use RGB_565, since JPEG has no alpha channel.
                if (params.g && normalizedConfig === Bitmap.Config.ARGB_8888 && boundsOptions.outMimeType == "image/jpeg") {
                    normalizedConfig = Bitmap.Config.RGB_565
                }
                // RGBA_F16 is kept only when the source reports it and HARDWARE was not requested.
                boundsOptions.inPreferredConfig =
                    if (boundsOptions.outConfig !== Bitmap.Config.RGBA_F16 || normalizedConfig === Bitmap.Config.HARDWARE) normalizedConfig else Bitmap.Config.RGBA_F16
                val source3 = source.b()
                // For a ka.o_2 source with size ua.g_2.c, nothing is sampled, and the platform
                // scales from density c to the screen density.
                if (source3 is ka.o_2 && sizeResolver == ua.g_2.c) {
                    boundsOptions.inSampleSize = 1
                    boundsOptions.inScaled = true
                    boundsOptions.inDensity = source3.c
                    boundsOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
                        // Width and height swap for 90 and 270 degrees, so a 4000x3000 image
                        // rotated 90 is compared as 3000x4000.
                        val outOrientedWidth =
                            if (exifOrientation == 90 || exifOrientation == 270) boundsOptions.outHeight else boundsOptions.outWidth
                        val outOrientedHeight =
                            if (exifOrientation == 90 || exifOrientation == 270) boundsOptions.outWidth else boundsOptions.outHeight
                        val scale = params.e
                        val destinationWidth =
                            if (sizeResolver == ua.g_2.c) outOrientedWidth else xa.e_2.d(
                                sizeResolver.a,
                                scale
                            )
                        val destinationHeight =
                            if (sizeResolver == ua.g_2.c) outOrientedHeight else xa.e_2.d(
                                sizeResolver.b,
                                scale
                            )
                        // highestOneBit rounds each ratio down to a power of two. For a 3000x4000
                        // oriented image and a 700x500 target, the ratios 4 and 8 stay 4 and 8;
                        // ordinal 0 takes the smaller (4), ordinal 1 the larger (8). A target
                        // bigger than the image gives 0, which the next check raises to 1.
                        val widthSampling = Integer.highestOneBit(outOrientedWidth / destinationWidth)
                        val heightSampling = Integer.highestOneBit(outOrientedHeight / destinationHeight)
                        var initialSize = when (scale.ordinal) {
                            0 -> Math.min(widthSampling, heightSampling)
                            1 -> Math.max(widthSampling, heightSampling)
                            else -> throw a6.w_2()
                        }
                        if (initialSize < 1) {
                            initialSize = 1
                        }
                        boundsOptions.inSampleSize = initialSize
                        // The remaining scale after sampling: with a sample size of 4, the image
                        // decodes as 750x1000, giving 700/750≈0.93 and 500/1000=0.5; ordinal 0
                        // keeps 0.93, ordinal 1 keeps 0.5.
                        val sampledWidth = outOrientedWidth / initialSize.toDouble()
                        val sampledHeight = outOrientedHeight / initialSize.toDouble()
                        val widthPercent = destinationWidth / sampledWidth
                        val heightPercent = destinationHeight / sampledHeight
                        val scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthPercent, heightPercent)
                            1 -> Math.min(widthPercent, heightPercent)
                            else -> throw a6.w_2()
                        }
                        // With params.f set, the factor is capped at 1.0, so the image is never
                        // enlarged.
                        val normalized = if (params.f && scaleFactor > 1.0) 1.0 else scaleFactor
                        boundsOptions.inScaled = normalized != 1.0
                        // The factor becomes a density pair with Integer.MAX_VALUE as the larger
                        // side, so the ratio keeps its precision. For 0.5, inDensity is MAX_VALUE
                        // and inTargetDensity is sr.a_2.A of half of it.
                        if (normalized != 1.0) {
                            if (normalized > 1.0) {
                                val density = sr.a_2.A(Integer.MAX_VALUE / normalized)
                                boundsOptions.inDensity = density
                                boundsOptions.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                val density = sr.a_2.A(Integer.MAX_VALUE * normalized)
                                boundsOptions.inDensity = Integer.MAX_VALUE
                                boundsOptions.inTargetDensity = density
                            }
                        }
                    } else {
                        // Without usable bounds, the image decodes as is, with no sampling or
                        // scaling.
                        boundsOptions.inSampleSize = 1
                        boundsOptions.inScaled = false
                    }
                }
                // use closes boundsSource once the full decode finishes, whether or not it
                // succeeds.
                val decoded: Bitmap? = boundsSource.use {
                    BitmapFactory.decodeStream(ws.g_2(it, 1), null, boundsOptions)
                }
                (errorHolder.c as Exception?)?.let { throw it }
                var bitmap: Bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // The bitmap is tagged with the screen density, so the drawable reports its size
                // in display terms.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || exifOrientation > 0) {
                    val matrix = Matrix()
                    val cx = bitmap.width / 2f
                    val cy = bitmap.height / 2f
                    // Both transforms pivot on the centre, with the mirror applied before the
                    // rotation; orientation 5 therefore flips first and then turns 270 degrees.
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, cx, cy)
                    }
                    if (exifOrientation > 0) {
                        matrix.postRotate(exifOrientation.toFloat(), cx, cy)
                    }
                    val bounds = RectF(
                        0f,
                        0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    )
                    // Rotating about the centre can move the bounds away from the origin, so a
                    // translate brings the top-left corner back to 0,0; otherwise part of the
                    // image would fall outside the new bitmap.
                    matrix.mapRect(bounds)
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    val transformed: Bitmap
                    // A quarter turn swaps the target bitmap's width and height.
                    if (exifOrientation == 90 || exifOrientation == 270) {
                        transformed = Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        transformed = Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    // The source is recycled once its pixels have been drawn into the transformed
                    // copy, and the copy replaces it.
                    Canvas(transformed).drawBitmap(bitmap, matrix, ka.k.a)
                    bitmap.recycle()
                    bitmap = transformed
                }
                // The flag is true when the decoded size differs from the source because of
                // sampling or density scaling.
                ka.g_2(
                    BitmapDrawable(
                        context.resources,
                        bitmap
                    ), boundsOptions.inSampleSize > 1 || boundsOptions.inScaled
                )
            }

            // Returns a new random UUID string on every call.
            26 -> UUID.randomUUID().toString()
            27 -> {
                (target as OrderStatusViewModel).updateStatus(null)
                Unit
            }

            // The final branch after this one requires holder.d to be set and throws
            // IllegalArgumentException when it is null.
            28 -> (target as m1.u_2).g()
            else -> (target as n2.a_2).let { holder ->
                holder.a.h(
                    holder, holder.d ?: throw IllegalArgumentException("Value should be initialized")
                )
            }
        }
    }
}
