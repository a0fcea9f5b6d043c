/*
 * Combines an abstract decoder base with a companion of static helpers that serve unrelated parts
 * of the app. The decoder side answers structure and element calls by delegating to single-value
 * reads on itself, and leaves integer reads, UTF-8 conversion and record reflection to subclasses.
 * The helpers cover Compose screens for the cart panel, checkout forms, expandable sections and
 * order detail; conversion of camera frames and bitmaps to NV21 bytes; parsing of deflated or raw
 * mesh projection boxes; emission of timed subtitle cues; and a cache directory of JSON files plus
 * an upload of instrument batches. The only shared mutable state is the context-keyed instant-app
 * cache, guarded by a synchronized method, and every cache file helper resolves its directory
 * through getInstrumentDir on each call.
 */
package app.shared2

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import bits.BitReader
import callbacks.Callback
import callbacks.ComposeCallback
import callbacks.EmptyCallback
import cancellation.CancelOrderSection
import app.cart3.CartViewModel
import checkout.CheckoutViewModel
import com.auth0.android.jwt.JWT
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.reflect.TypeToken
import com.selvovo.android.R
import com.selvovo.android.core.client.models.FormType
import consignments.ConsignmentCard
import decoding.StructureDecoder
import decoding.ValueDecoder
import descriptorimpl.GeneratedDescriptor
import descriptors.TypeDescriptor
import deserialization.DecodingException
import deserialization.ValueDeserializer
import design.AppFonts
import design.Dimens
import design.OutlineColors
import design.Radii
import design.SurfaceColors
import design.TextColors
import design.TextSizes
import design.baseTextStyle
import exceptions.WorkUnit
import filesystem.FileStore
import filesystem.StoragePath
import formatting.Formatters
import forms.FormText
import gestures.Cancellable
import imaging.Scale
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.zip.Inflater
import json.JsonProvider
import lazylayout.MeasuredItem
import mathutil.IntMath
import media.MediaUtil
import media.ParsableBytes
import media.ValueConsumer
import meshparts.SubMesh
import modifiers.clickableArea
import navigation.NavigationController
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import orderdetail.AddressSection
import orderdetail.OrderDocuments
import orderitems.OrderItemsSection
import orders.OrderViewModel
import orderstatus.OrderStatusBanner
import ordersummary.OrderSummary
import panel.PanelContent
import persistence.Crc32Checksum
import persistence.DataStoreFactory
import persistence.PlatformCrc32
import projection.Mesh
import promotions.formatPromotions
import returns.ReturnRequestList
import sdk.ApiRequest
import sdk.RequestCallback
import sdk.SdkConfig
import sdkutil.SdkUtils
import sectioncontent.SectionContent
import sections.SectionViewModel
import subtitles.OutputOptions
import subtitles.TimedCues
import subtitles.TimedSubtitle
import unnamed.DeliveryType
import unnamed.OnlineOrderDetail
import unnamed.OrderStatus
import vision.InputFrame
import visionerrors.VisionException

/**
 * The instance side acts as its own structure decoder: beginStructure and decodeInline return
 * this, element reads drop the descriptor and index and call the plain value read, and typed reads
 * without an abstract counterpart go through decodeValue, which rejects them unless a subclass
 * overrides it.
 */
abstract class AbstractTypedDecoder : ValueDecoder, StructureDecoder {

    /**
     * Static helpers exposed to Java through JvmStatic; apart from the two fields below they keep
     * no state between calls.
     */
    companion object {
        /**
         * Application context whose instant-app answer is held in instantAppCache; isInstantApp2
         * compares it by identity, so a different context object forces a fresh query.
         */
        @JvmStatic
        var appContext: Context? = null

        /**
         * Cached answer paired with appContext; null means no answer yet, and it is cleared before
         * each fresh query.
         */
        @JvmStatic
        var instantAppCache: Boolean? = null

        /**
         * Shows PanelContent inside AnimatedVisibility; entry fades in and expands with a very
         * stiff spring, while exit uses zero-length tweens so the panel disappears at once.
         */
        @Composable
        @JvmStatic
        fun showAnimatedPanel(visible: Boolean, viewModel: CartViewModel, closeSheet: () -> Unit) {
            // Query text and selection are remembered outside the animated block, so they survive
            // the panel being hidden and shown again while this composable stays in the
            // composition.
            val query = remember { mutableStateOf("") }
            val selected = remember { mutableStateOf<Any?>(null) }
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn() + expandVertically(spring(stiffness = 8000f)),
                exit = fadeOut(tween(0)) + shrinkVertically(tween(0))
            ) {
                PanelContent(viewModel, visible, selected, query, closeSheet)
            }
        }

        /**
         * Renders one legal text for the given form type: preliminary and contract texts both come
         * from the agreements object, the explanatory text from the clarification object, and any
         * other type draws nothing.
         */
        @Composable
        @JvmStatic
        fun showFormText(type: FormType, viewModel: CheckoutViewModel) {
            val context = LocalContext.current
            val agreementsState = observeAsState(viewModel.agreements)
            val clarificationState = observeAsState(viewModel.clarificationText)
            // Keyed on Unit, so loading runs once when this enters the composition; a later change
            // of type on the same call site does not reload.
            LaunchedEffect(Unit) {
                viewModel.loadForm(type, context)
            }
            // Until loading publishes a value the observed state is null and nothing is drawn for
            // that source.
            val value = agreementsState.value
            if (value != null) {
                when (type) {
                    FormType.PRELIMINARY -> FormText(value.onbilgilendirme, 0f)
                    FormType.CONTRACT -> FormText(value.mesafelisatis, 0f)
                    else -> {}
                }
            }
            val value1 = clarificationState.value
            if (value1 != null) {
                when (type) {
                    FormType.EXPLANATORY -> FormText(value1.clarificationText, 0f)
                    else -> {}
                }
            }
        }

        @Composable
        @JvmStatic
        fun showExpandableSection(navController: NavigationController, viewModel: SectionViewModel) {
            // Defaults to collapsed while the LiveData holds no value yet.
            val expanded = observeAsState(viewModel.expanded, false)
            if (expanded.value) {
                Column {
                    SectionContent(navController)
                    // The click writes to the LiveData only; the new value reaches this composable
                    // through the observer in observeAsState, not by writing Compose state
                    // directly.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .padding(top = Dimens.topSpacing)
                            .clickableArea { viewModel.expanded.value = !expanded.value },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.show_less),
                            style = baseTextStyle().copy(fontSize = TextSizes.body.size, fontFamily = AppFonts.regular)
                                .copy(color = TextColors.action)
                        )
                        Spacer(Modifier.width(Dimens.smallSpacing))
                        Icon(painter = painterResource(R.drawable.up_arrow_icon), contentDescription = "")
                    }
                }
            }
            // Both checks read the same state snapshot, so exactly one of the two layouts is
            // drawn.
            if (!expanded.value) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickableArea { viewModel.expanded.value = !expanded.value },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.show_more),
                        style = baseTextStyle().copy(fontSize = TextSizes.body.size, fontFamily = AppFonts.regular)
                            .copy(color = TextColors.action)
                    )
                    Spacer(Modifier.width(Dimens.smallSpacing))
                    Icon(painter = painterResource(R.drawable.down_arrow_icon), contentDescription = "")
                }
            }
        }

        /**
         * Builds a DataStoreFactory for the given count with the platform default CRC32 and a new
         * Crc32Checksum; each call creates a fresh checksum instance.
         */
        @JvmStatic
        fun createDefaultPolicy(count: Int): DataStoreFactory {
            return DataStoreFactory(count, PlatformCrc32.DEFAULT, Crc32Checksum())
        }

        /**
         * Draws a bordered label-and-code row for a package or tracking number, shown only while
         * the order is in one of four transit statuses, or when a store order has been received by
         * the customer, and only when code is non-null.
         */
        @Composable
        @JvmStatic
        fun showTrackingInfo(code: String?, trackingNo: String?, deliveryType: DeliveryType, orderStatus: OrderStatus) {
            val contains = listOf(
                OrderStatus.IN_TRANSIT,
                OrderStatus.STORE_RECEIVED,
                OrderStatus.AT_THE_BRANCH,
                OrderStatus.OUT_FOR_DELIVERY
            ).contains(orderStatus)
            // Resolved before the visibility check, so a delivery type other than STORE or ONLINE
            // throws WorkUnit even when nothing would be drawn.
            val labelRes = when (deliveryType) {
                DeliveryType.STORE -> R.string.package_no
                DeliveryType.ONLINE -> R.string.track_no
                else -> throw WorkUnit()
            }
            if (contains || (orderStatus == OrderStatus.CUSTOMER_RECEIVED && deliveryType == DeliveryType.STORE)) {
                if (code != null) {
                    // The border comes after padding, offset and background, and the inner padding
                    // after the border, so the outline surrounds the card and the text sits inside
                    // it; offset moves the drawn card without changing where it is measured.
                    Row(
                        modifier = withBorder(
                            Modifier.padding(start = Dimens.startInset)
                                .offset(x = (-8).dp, y = (-12).dp)
                                .background(SurfaceColors.card, RectangleShape),
                            1.dp,
                            OutlineColors.standard,
                            RoundedCornerShape(Radii.small)
                        ).padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.smallSpacing),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(labelRes),
                            style = baseTextStyle().copy(fontSize = TextSizes.body.size, fontFamily = AppFonts.regular)
                                .copy(color = TextColors.label)
                        )
                        // The tracking number is appended in parentheses only for ONLINE
                        // deliveries with a non-empty value: code A1 with trackingNo T9 gives A1
                        // (T9), while a store order gives A1 followed by a trailing space.
                        val barcodeInfo = if (trackingNo != null) {
                            (if (trackingNo.length > 0 && deliveryType == DeliveryType.ONLINE) trackingNo else null)?.let { "($it)" }
                        } else null
                        Text(
                            text = "$code ${barcodeInfo ?: ""}",
                            style = baseTextStyle().copy(fontSize = TextSizes.body.size, fontFamily = AppFonts.regular)
                                .copy(color = TextColors.value)
                        )
                    }
                }
            }
        }

        /**
         * Lays out the online order page top to bottom, namely returns, status banner, one card
         * per consignment, cancellation, items, price summary, addresses and documents, and draws
         * nothing for a null detail.
         */
        @Composable
        @JvmStatic
        fun showOrderDetail(detail: OnlineOrderDetail?, viewModel: OrderViewModel, navController: NavigationController, source: String?) {
            if (detail != null) {
                // An empty list becomes null, so the return-request block is skipped entirely.
                val returnRequests = detail.returnRequests.takeIf { it.isNotEmpty() }
                if (returnRequests != null) {
                    ReturnRequestList(returnRequests, viewModel, navController)
                }
                OrderStatusBanner(detail.status)
                for (consignment in detail.consignments) {
                    val type = DeliveryType.ONLINE
                    // A consignment without its own status falls back to the order's status.
                    val status = consignment.status ?: detail.status
                    ConsignmentCard(
                        consignment.trackingNumber, detail.shippingInfo.shippingMethod, consignment,
                        status, type, consignment.trackingUrl, null, null, consignment.items,
                        detail.items, viewModel, navController, source
                    )
                }
                val canCancel = detail.canCancel
                val unableToCancelReason = detail.unableToCancelReason
                val type = DeliveryType.ONLINE
                CancelOrderSection(canCancel, unableToCancelReason, viewModel, type, source, navController)
                OrderItemsSection(detail.consignments, detail.items, detail.status, navController)
                val orderId = detail.orderId
                val createdAt = detail.createdAt
                // Each amount is formatted and given the same currency suffix; the shipping total
                // is converted to Long before formatting.
                val cardAmount = Formatters.formatPrice(detail.amountToPayWithCard) + " TL"
                val pointsAmount = Formatters.formatPrice(detail.amountToPayWithPoints) + " TL"
                val priceAfterPromotions = detail.totalPriceStr.priceAfterPromotions
                val gratisCardDiscountStr = detail.gratisCardDiscountStr
                val promotionsText = formatPromotions(detail.appliedPromotions)
                OrderSummary(
                    orderId, createdAt, cardAmount, pointsAmount, priceAfterPromotions, gratisCardDiscountStr,
                    Formatters.formatPrice(detail.amountToPayWithCreditCard) + " TL", promotionsText,
                    detail.productCount.toString(),
                    Formatters.formatPrice(detail.shippingInfo.shippingTotalAmount.toLong()) + " TL",
                    detail.appliedPromotions
                )
                AddressSection(
                    detail.shipmentAddress.addressName, Formatters.formatAddress(detail.shipmentAddress),
                    detail.invoiceAddress.addressName, Formatters.formatAddress(detail.invoiceAddress)
                )
                OrderDocuments(navController, detail.orderId, detail.consignments, detail.salesContractFile, detail.status)
            }
        }

        /**
         * Wraps border with a solid colour brush; modifiers chained after the result lie inside
         * the outline.
         */
        @JvmStatic
        fun withBorder(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier {
            val brush = SolidColor(color)
            return modifier.border(width, brush, shape)
        }

        /**
         * Returns the factor mapping the source size onto the destination: the first Scale
         * constant takes the larger ratio, so the destination is covered, the second the smaller,
         * so the source fits inside, and any other throws WorkUnit. For 100x50 into 200x200 the
         * ratios are 2.0 and 4.0, giving 4.0 or 2.0.
         */
        @JvmStatic
        fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            // Floating division means a zero source dimension yields infinity or NaN instead of an
            // exception.
            val widthRatio = dstWidth.toDouble() / srcWidth
            val heightRatio = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal) {
                0 -> Math.max(widthRatio, heightRatio)
                1 -> Math.min(widthRatio, heightRatio)
                else -> throw WorkUnit()
            }
        }

        /** Converts a frame to an NV21 byte buffer. */
        @JvmStatic
        fun toByteBuffer(image: InputFrame): ByteBuffer {
            // A format of -1 skips the plane handling and is converted from image.bitmap at the
            // end of the method.
            val format = image.format
            if (format != -1) {
                // An NV21 frame already holds the wanted layout, so its buffer is returned as is.
                if (format == 17) {
                    return Preconditions.checkNotNull(image.byteBuffer)
                }
                // Any format besides 17, 35 and 842094169 raises VisionException with code 13.
                if (format != 35) {
                    if (format != 842094169) {
                        throw VisionException("Unsupported image format", 13)
                    }
                    Preconditions.checkNotNull<Any?>(null)
                    throw NullPointerException()
                }
                // Plane 0 is copied as the luma block; planes 1 and 2 supply the chroma bytes that
                // follow it, written as V then U pairs.
                val planes = image.getPlanes()
                Preconditions.checkNotNull(planes)
                val width = image.width
                val height = image.height
                val pixelCount = width * height
                val bytes = ByteArray(IntMath.bufferLength(pixelCount, 4, pixelCount))
                val uBuffer = planes[1].buffer
                val vBuffer = planes[2].buffer
                // Position and limit are saved so they can be restored right after the overlap
                // test; otherwise the copies below would skip the first V byte and lose the last U
                // byte.
                val vPosition = vBuffer.position()
                val uLimit = uBuffer.limit()
                (vBuffer as Buffer).position(vPosition + 1)
                (uBuffer as Buffer).limit(uLimit - 1)
                // chromaSize is half the pixel count: a 4x4 frame has 16 luma and 8 chroma bytes,
                // so the test passes when 6 bytes of V remain after the one-byte skip and they
                // equal the U bytes.
                val remaining = vBuffer.remaining()
                val chromaSize = (pixelCount + pixelCount) / 4
                // The U and V planes share memory when they overlap shifted by one byte
                val interleaved = remaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0
                (vBuffer as Buffer).position(vPosition)
                (uBuffer as Buffer).limit(uLimit)
                if (interleaved) {
                    // With overlapping planes the V buffer starts one byte before the U buffer, so
                    // copying the first V byte and then chromaSize - 1 bytes from the U buffer
                    // yields the V, U, V, U order in one pass.
                    planes[0].buffer.get(bytes, 0, pixelCount)
                    val interleavedBuffer = planes[1].buffer
                    planes[2].buffer.get(bytes, pixelCount, 1)
                    interleavedBuffer.get(bytes, pixelCount + 1, chromaSize - 1)
                } else {
                    // Separate planes are gathered with stride 2: V into the even offsets from
                    // pixelCount, U into the odd offsets after it.
                    copyPlane(planes[0], width, height, bytes, 0, 1)
                    copyPlane(planes[1], width, height, bytes, pixelCount + 1, 2)
                    copyPlane(planes[2], width, height, bytes, pixelCount, 2)
                }
                return ByteBuffer.wrap(bytes)
            }
            // Converts ARGB pixels to NV21 in a direct buffer, writing by absolute index so the
            // buffer's position is still 0 when it is returned.
            val source = image.bitmap
            Preconditions.checkNotNull(source)
            // Hardware bitmaps are copied to ARGB_8888 because getPixels cannot read their pixels
            // from the CPU side.
            val bitmap = if (source.config == Bitmap.Config.HARDWARE) source.copy(Bitmap.Config.ARGB_8888, source.isMutable)
            else source
            val width = bitmap.width
            val height = bitmap.height
            // uvIndex starts right after the width * height luma bytes and advances by two for
            // each sampled pixel.
            var uvIndex = width * height
            val pixels = IntArray(uvIndex)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val halfHeight = Math.ceil(height / 2.0).toInt()
            // Size is the luma bytes plus two bytes per ceil(h/2) * ceil(w/2) chroma sample: a 5x3
            // bitmap needs 15 + 4 * 3 = 27 bytes.
            val buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * Math.ceil(width / 2.0).toInt() + uvIndex)
            var yIndex = 0
            var pixelIndex = 0
            for (row in 0 until height) {
                var column = 0
                while (column < width) {
                    val color = pixels[pixelIndex]
                    val blue = color and 0xff
                    val nextYIndex = yIndex + 1
                    val red = (color shr 16) and 0xff
                    val green = (color shr 8) and 0xff
                    // Fixed-point luma with an 8-bit fraction: a white pixel gives ((25 + 129 +
                    // 66) * 255 + 128) >> 8 = 219, plus 16 is 235; min caps the byte at 255.
                    buffer.put(yIndex, Math.min(255, ((blue * 25 + (green * 129 + red * 66) + 128) shr 8) + 16).toByte())
                    // Chroma is sampled on even rows only, and the parity test uses pixelIndex,
                    // which counts across all rows, not column.
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        val nextUvIndex = uvIndex + 1
                        // V is written before U, as NV21 orders them; for a grey pixel the weights
                        // in each formula sum to zero, so both bytes come out as 128.
                        buffer.put(uvIndex, Math.min(255, ((red * 112 - green * 94 - blue * 18 + 128) shr 8) + 128).toByte())
                        uvIndex += 2
                        buffer.put(nextUvIndex, Math.min(255, ((red * -38 - green * 74 + blue * 112 + 128) shr 8) + 128).toByte())
                    }
                    pixelIndex++
                    column++
                    yIndex = nextYIndex
                }
            }
            return buffer
        }

        /**
         * Collapses callbacks into one: none gives an EmptyCallback, a single one is returned as
         * is without wrapping, and two or more are wrapped in a ComposeCallback over the list.
         */
        @JvmStatic
        fun combine(vararg callbacks: Callback): Callback {
            val list = Arrays.asList(*callbacks)
            return when {
                list.isEmpty() -> EmptyCallback()
                list.size == 1 -> list[0]
                else -> ComposeCallback(list)
            }
        }

        /**
         * Prefixes the tag with TRuntime. and checks the level before String.format runs, so
         * nothing is formatted when debug output is off for that tag.
         */
        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, 3)) Log.d(fullTag, String.format(format, arg))
        }

        /**
         * Deletes everything under directory depth first but leaves the directory itself; a
         * directory that cannot be listed because it is missing counts as already empty.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun deleteRecursively(fileStore: FileStore, directory: StoragePath) {
            val children = try {
                fileStore.list(directory)
            } catch (e: FileNotFoundException) {
                return
            }
            // Only the first IOException is kept and the loop carries on, so one bad entry does
            // not stop the rest from being removed; that first failure is rethrown at the end.
            var failure: IOException? = null
            for (child in children) {
                try {
                    // Subdirectories are emptied before delete is called on them, since a
                    // directory must be empty to be removed.
                    if (fileStore.metadata(child).isDirectory) {
                        deleteRecursively(fileStore, child)
                    }
                    fileStore.delete(child)
                } catch (e: IOException) {
                    if (failure == null) {
                        failure = e
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        /**
         * Removes one file from the instrument cache directory; does nothing when the directory or
         * the name is missing, and ignores the result of delete.
         */
        @JvmStatic
        fun deleteCachedFile(fileName: String?) {
            val file = getInstrumentDir()
            if (file != null && fileName != null) File(file, fileName).delete()
        }

        /**
         * Same tag scheme as logDebug, at error level; message and exception are passed through
         * unchanged, and either may be null.
         */
        @JvmStatic
        fun logError(e: Exception?, tag: String, message: String?) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, 6)) Log.e(fullTag, message, e)
        }

        /**
         * Returns the instrument subdirectory of the SDK application's cache dir, creating it on
         * demand; null only when it neither exists nor can be created. Every cache read, write and
         * delete goes through this.
         */
        @JvmStatic
        fun getInstrumentDir(): File? {
            val cacheDir = SdkConfig.getApplicationContext().cacheDir
            val file = File(cacheDir, "instrument")
            return if (file.exists() || file.mkdirs()) file else null
        }

        /**
         * True when the frame's class name starts with either of the two package prefixes checked
         * here.
         */
        @JvmStatic
        fun isFacebookElement(element: StackTraceElement): Boolean {
            return element.className.startsWith("com.facebook") ||
                element.className.startsWith("com.meta")
        }

        /**
         * Caches the package manager's instant-app answer per application context; a repeat call
         * with the same context object returns the cached value without a new query.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = instantAppCache
                if (cached != null && cachedContext === applicationContext) return cached
            }
            // Cleared before querying, so if isInstantApp throws, no stale answer remains paired
            // with the old context and the next call queries again.
            instantAppCache = null
            val result = applicationContext.packageManager.isInstantApp
            instantAppCache = result
            appContext = applicationContext
            return result
        }

        /**
         * True for seven Character.getType category codes; every other category, including
         * unassigned code points, gives false.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 ||
                type == 29 || type == 24 || type == 21
        }

        /**
         * Scans the stack from its top and answers on the first frame matched by
         * isFacebookElement: frames outside the two excluded subpackages return true at once, and
         * frames inside them return true unless the method name starts with onClick, onItemClick
         * or onTouch, in which case the scan moves on. No matching frame gives false.
         */
        @JvmStatic
        fun hasTrackedCaller(thread: Thread): Boolean {
            val stackTrace = thread.stackTrace
            if (stackTrace == null) return false
            for (element in stackTrace) {
                if (isFacebookElement(element)) {
                    if (!element.className.startsWith("com.facebook.appevents.codeless") &&
                        !element.className.startsWith("com.facebook.appevents.suggestedevents")
                    ) {
                        return true
                    }
                    if (element.methodName.startsWith("onClick") ||
                        element.methodName.startsWith("onItemClick") ||
                        element.methodName.startsWith("onTouch")
                    ) {
                        continue
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Decodes the token and returns its identity claim as a string; extractUserId below reads
         * the userId claim the same way.
         */
        @JvmStatic
        fun extractIdentity(token: String): String {
            return JWT(token).getClaim("identity").asString()
        }

        @JvmStatic
        fun extractUserId(token: String): String {
            return JWT(token).getClaim("userId").asString()
        }

        /**
         * Uses the LiveData's current value as the initial state, so the result may hold null
         * until the first emission.
         */
        @Composable
        @JvmStatic
        fun <T> observeAsState(liveData: LiveData<T>): MutableState<T?> {
            return observeAsState(liveData, liveData.value)
        }

        /**
         * The state is created once per call site, starting from the LiveData's value when it has
         * been set, even if that value is null, and from initial otherwise; later emissions are
         * copied into it while the lifecycle owner is at least started.
         */
        @Composable
        @JvmStatic
        fun <R, T : R> observeAsState(liveData: LiveData<T>, initial: R): MutableState<R> {
            val lifecycleOwner = LocalLifecycleOwner.current
            val state = remember {
                mutableStateOf(if (liveData.isInitialized) liveData.value as T else initial)
            }
            // Keyed on both the LiveData and the owner, so switching either removes the old
            // observer and registers a new one, and onDispose detaches it when the call leaves the
            // composition; the remembered state itself is not re-created on such a switch.
            DisposableEffect(liveData, lifecycleOwner) {
                val observer = Observer<T> { state.value = it }
                liveData.observe(lifecycleOwner, observer)
                onDispose { liveData.removeObserver(observer) }
            }
            return state
        }

        /**
         * packedSize holds two 32-bit halves; Vertical reads the low half and any other
         * orientation the high half. For 0x00000064000000C8 that is 200 for Vertical and 100
         * otherwise.
         */
        @JvmStatic
        fun getAxisSize(item: MeasuredItem, orientation: Cancellable): Int {
            return (if (orientation == Cancellable.Vertical) item.packedSize and 0xffffffffL else item.packedSize shr 32).toInt()
        }

        /**
         * Emits the cues active at event index as one TimedCues lasting until the next event; an
         * empty cue list emits nothing. Events at 10 and 25 give a start of 10 and a duration of
         * 15.
         */
        @JvmStatic
        fun emitCuesAt(subtitle: TimedSubtitle, index: Int, consumer: ValueConsumer) {
            val startTime = subtitle.eventTime(index)
            val cues = subtitle.cuesAt(startTime)
            if (!cues.isEmpty()) {
                // Non-empty cues at the last event have no following event to end them, so this
                // throws IllegalStateException.
                if (index == subtitle.eventCount() - 1) {
                    throw IllegalStateException()
                }
                val duration = subtitle.eventTime(index + 1) - subtitle.eventTime(index)
                // Gaps of zero length between equal event times are skipped.
                if (duration > 0L) {
                    consumer.accept(TimedCues(cues, startTime, duration))
                }
            }
        }

        /**
         * Parses a projection payload into meshes and returns null on any bad field. Layout: a
         * zero byte, seven skipped bytes, a four-byte encoding tag, then size-prefixed boxes,
         * optionally deflate-compressed; only mesh boxes are decoded, others are skipped by their
         * size.
         */
        @JvmStatic
        fun parseMeshProjection(input: ParsableBytes): ArrayList<Mesh>? {
            var data = input
            // A non-zero leading byte rejects the payload outright.
            if (input.readUnsignedByte() != 0) {
                return null
            }
            input.skipBytes(7)
            val encoding = input.readInt()
            // "dfl8": deflate-compressed payload
            if (encoding == 1684433976) {
                data = ParsableBytes()
                // nowrap mode inflates raw deflate data without a zlib header; end() is called on
                // every path, including when inflate throws, to release the native inflater.
                val inflater = Inflater(true)
                val inflated: Boolean
                try {
                    inflated = MediaUtil.inflate(input, data, inflater)
                } catch (e: Throwable) {
                    inflater.end()
                    throw e
                }
                if (!inflated) {
                    inflater.end()
                    return null
                }
                inflater.end()
            } else if (encoding != 1918990112) {
                // not "raw " either
                return null
            }
            val meshes = ArrayList<Mesh>()
            // Each box starts with a 32-bit size counted from the box's own start, so next is the
            // offset of the following box.
            var position = data.position
            val limit = data.limit
            while (position < limit) {
                val next = data.readInt() + position
                // A size of zero or less would keep position from advancing and a size past the
                // limit would read outside the data, so either fails the whole parse.
                if (next <= position || next > limit) {
                    return null
                }
                // "mesh" box
                if (data.readInt() == 1835365224) {
                    val coordinateCount = data.readInt()
                    val mesh: Mesh? = run {
                        // Caps of 10000 coordinates, 32000 vertices and 128000 indices bound the
                        // arrays allocated from counts read out of the data; exceeding any fails
                        // the box, and so the parse.
                        if (coordinateCount > 10000) return@run null
                        val coordinates = FloatArray(coordinateCount)
                        for (i in 0 until coordinateCount) {
                            // Coordinates are stored as raw IEEE 754 bit patterns.
                            coordinates[i] = java.lang.Float.intBitsToFloat(data.readInt())
                        }
                        val vertexCount = data.readInt()
                        if (vertexCount > 32000) return@run null
                        val log2 = Math.log(2.0)
                        // Delta width is the number of bits needed for zigzag values up to twice
                        // the count: 100 coordinates give ceil(log2 200) = 8 bits per delta.
                        val coordinateBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
                        val bytes = data.data
                        // The bit reader works on the backing array directly, so data's own
                        // position does not advance with these reads; the outer loop
                        // resynchronises it with setPosition(next).
                        val reader = BitReader(bytes, bytes.size)
                        reader.setPosition(data.position * 8)
                        val vertices = FloatArray(vertexCount * 5)
                        val previousIndices = IntArray(5)
                        var vertexOffset = 0
                        for (vertex in 0 until vertexCount) {
                            // Each vertex has five components, each an index into coordinates
                            // delta-coded against the previous index of that same component;
                            // components 0 to 2 later become positions and 3 to 4 texture
                            // coordinates.
                            for (component in 0 until 5) {
                                val previous = previousIndices[component]
                                val delta = reader.readBits(coordinateBits)
                                // zigzag-decoded delta
                                val index = ((delta shr 1) xor -(delta and 1)) + previous
                                // Zigzag maps a raw 4 to +2 and a raw 3 to -2; an index outside
                                // the coordinate table fails the mesh.
                                if (index >= coordinateCount || index < 0) return@run null
                                vertices[vertexOffset] = coordinates[index]
                                previousIndices[component] = index
                                vertexOffset++
                            }
                        }
                        // Rounds the bit position up to a byte boundary before the sub-mesh table:
                        // 13 becomes 16, while 16 stays 16.
                        reader.setPosition((reader.getPosition() + 7) and 7.inv())
                        val subMeshCount = reader.readBits(32)
                        val subMeshes = arrayOfNulls<SubMesh>(subMeshCount)
                        for (subMeshIndex in 0 until subMeshCount) {
                            val textureId = reader.readBits(8)
                            val mode = reader.readBits(8)
                            val indexCount = reader.readBits(32)
                            if (indexCount > 128000) return@run null
                            // Vertex-index width follows the same rule as the coordinate width,
                            // based on vertexCount, and the running vertex index is zigzag
                            // delta-coded across the whole sub-mesh.
                            val indexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                            val positions = FloatArray(indexCount * 3)
                            val textureCoords = FloatArray(indexCount * 2)
                            var vertexIndex = 0
                            for (i in 0 until indexCount) {
                                val delta = reader.readBits(indexBits)
                                vertexIndex = ((delta shr 1) xor -(delta and 1)) + vertexIndex
                                if (vertexIndex < 0 || vertexIndex >= vertexCount) return@run null
                                // Each index expands its vertex into three position floats and two
                                // texture floats, so both arrays are laid out per index, not per
                                // vertex.
                                val positionOffset = i * 3
                                val vertexStart = vertexIndex * 5
                                positions[positionOffset] = vertices[vertexStart]
                                positions[positionOffset + 1] = vertices[vertexStart + 1]
                                positions[positionOffset + 2] = vertices[vertexStart + 2]
                                val textureOffset = i * 2
                                textureCoords[textureOffset] = vertices[vertexStart + 3]
                                textureCoords[textureOffset + 1] = vertices[vertexStart + 4]
                            }
                            subMeshes[subMeshIndex] = SubMesh(textureId, mode, positions, textureCoords)
                        }
                        Mesh(subMeshes)
                    }
                    // One malformed mesh box discards every mesh already parsed.
                    if (mesh == null) {
                        return null
                    }
                    meshes.add(mesh)
                }
                data.setPosition(next)
                position = next
            }
            return meshes
        }

        /**
         * Deserializes with the shared Gson instance through a TypeToken for the given reflective
         * type; null or empty input gives null, as does a null Gson instance.
         */
        @JvmStatic
        fun parseJson(json: String?, type: Type): Any? {
            return if (json == null || json.length == 0) null
            else JsonProvider.gson?.fromJson(json, TypeToken.get(type))
        }

        /**
         * Reads a cached file as a JSON object; any failure inside the try, a missing file or bad
         * JSON alike, deletes the file and returns null, so a corrupt entry is not read again.
         */
        @JvmStatic
        fun readCachedJson(fileName: String?): JSONObject? {
            val file = getInstrumentDir()
            if (file != null) {
                val file1 = File(file, fileName)
                try {
                    val content = SdkUtils.readStream(FileInputStream(file1))
                    return JSONObject(content)
                } catch (e: Exception) {
                    deleteCachedFile(fileName)
                    return null
                }
            }
            return null
        }

        /**
         * Collects every line, without terminators, until end of stream; forEachLine closes the
         * reader when done.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readLines(reader: BufferedReader): ArrayList<String> {
            val arrayList = ArrayList<String>()
            reader.forEachLine { arrayList.add(it) }
            return arrayList
        }

        /**
         * Copies in 8192-char chunks until read returns a negative count at end of stream; the
         * reader is left open.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: Reader): String {
            val stringWriter = StringWriter()
            val cs = CharArray(8192)
            var read = reader.read(cs)
            while (read >= 0) {
                stringWriter.write(cs, 0, read)
                read = reader.read(cs)
            }
            return stringWriter.toString()
        }

        /**
         * Posts a batch of instrument records asynchronously to the application's instruments
         * path: the array is serialized into one string field under key, common parameters are
         * merged into the same object, and the callback receives the result. An empty array sends
         * nothing.
         */
        @JvmStatic
        fun sendInstruments(key: String?, array: JSONArray, callback: RequestCallback?) {
            if (array.length() == 0) return
            val obj = JSONObject()
            try {
                obj.put(key, array.toString())
                val commonParams = SdkUtils.getCommonParams()
                if (commonParams != null) {
                    val keys = commonParams.keys()
                    while (keys.hasNext()) {
                        val name = keys.next()
                        // Common parameters are put after key, so one with the same name
                        // overwrites the batch field.
                        obj.put(name, commonParams[name])
                    }
                }
            } catch (e: JSONException) {
                return
            }
            ApiRequest.newPostRequest(
                null,
                String.format("%s/instruments", SdkConfig.getApplicationId()),
                obj,
                callback
            ).executeAsync()
        }

        /**
         * Treats packedSize as two floats, width in the high 32 bits and height in the low,
         * subtracts amount from each and clamps at zero: shrinking 10 by 3 by 5 gives 5 by 0.
         */
        @JvmStatic
        fun shrinkSize(amount: Float, packedSize: Long): Long {
            val width = Math.max(0.0f, java.lang.Float.intBitsToFloat((packedSize shr 32).toInt()) - amount)
            val height = Math.max(0.0f, java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt()) - amount)
            // Masking the height bits keeps a sign-extended negative int from overwriting the
            // width half.
            return (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
        }

        /**
         * Emits cue segments from options.startTimeUs onward, then, when outputAllCues is set, the
         * segments before it, so output starts at the requested time and wraps round. With events
         * at 0, 10 and 20, a start of 15 and startIndex 2, it emits [15,20), whatever event 2
         * yields, then [0,10) and finally [10,15).
         */
        @JvmStatic
        fun emitCues(subtitle: TimedSubtitle, options: OutputOptions, consumer: ValueConsumer) {
            val startTime = options.startTimeUs
            var index = 0
            var startIndex: Int
            // -9223372036854775807L marks an unset start time
            if (startTime == -9223372036854775807L) {
                startIndex = 0
            } else {
                startIndex = subtitle.nextEventIndex(startTime)
                if (startIndex == -1) {
                    startIndex = subtitle.eventCount()
                }
                // Steps back to an event lying exactly on the start time, so that event's segment
                // is emitted whole rather than split.
                if (startIndex > 0 && subtitle.eventTime(startIndex - 1) == startTime) {
                    startIndex--
                }
            }
            var emittedPartial = false
            if (startTime != -9223372036854775807L && startIndex < subtitle.eventCount()) {
                val cues = subtitle.cuesAt(startTime)
                val firstEventTime = subtitle.eventTime(startIndex)
                if (!cues.isEmpty()) {
                    val requestedStart = options.startTimeUs
                    // Only a start strictly before the event at startIndex splits a segment; the
                    // part from the start to that event is emitted first.
                    if (requestedStart < firstEventTime) {
                        consumer.accept(TimedCues(cues, requestedStart, firstEventTime - requestedStart))
                        emittedPartial = true
                    }
                }
            }
            var eventIndex = startIndex
            while (eventIndex < subtitle.eventCount()) {
                emitCuesAt(subtitle, eventIndex, consumer)
                eventIndex++
            }
            if (options.outputAllCues) {
                if (emittedPartial) {
                    // After a split, the event before startIndex opens the split segment, so it is
                    // left out of the loop below and emitted as the remaining head afterwards.
                    startIndex--
                }
                while (index < startIndex) {
                    emitCuesAt(subtitle, index, consumer)
                    index++
                }
                if (emittedPartial) {
                    // Emits the head of the split segment, from the earlier event up to the start
                    // time.
                    consumer.accept(
                        TimedCues(
                            subtitle.cuesAt(startTime),
                            subtitle.eventTime(startIndex),
                            startTime - subtitle.eventTime(startIndex)
                        )
                    )
                }
            }
        }

        /**
         * Writes content as UTF-8 into the instrument cache, replacing any file of that name; a
         * missing directory, a null name or content, or any write failure is ignored without
         * notice.
         */
        @JvmStatic
        fun writeCachedFile(fileName: String?, content: String?) {
            val file = getInstrumentDir()
            if (file != null) {
                if (fileName != null && content != null) {
                    val file1 = File(file, fileName)
                    try {
                        val stream = FileOutputStream(file1)
                        val bytes = content.toByteArray(Charsets.UTF_8)
                        stream.write(bytes)
                        stream.close()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Copies one image plane into output, following the plane's row and pixel strides and
         * writing to every stride-th byte from offset; reads use absolute indexes, so the buffer
         * position stays at zero after the rewind.
         */
        @JvmStatic
        fun copyPlane(plane: Image.Plane, width: Int, height: Int, output: ByteArray, offset: Int, stride: Int) {
            val buffer = plane.buffer
            (buffer as Buffer).rewind()
            val limit = buffer.limit()
            // Row count is the buffer length over rowStride, rounded up because the last row need
            // not be padded: limit 1000 with rowStride 320 gives 4 rows.
            val rows = (plane.rowStride + limit - 1) / plane.rowStride
            if (rows != 0) {
                // Columns scale width by the plane's vertical subsampling: width 640, height 480
                // and 240 rows give 640 / 2 = 320.
                val columns = width / (height / rows)
                var rowStart = 0
                var outputIndex = offset
                for (row in 0 until rows) {
                    var inputIndex = rowStart
                    for (column in 0 until columns) {
                        output[outputIndex] = buffer.get(inputIndex)
                        outputIndex += stride
                        inputIndex += plane.pixelStride
                    }
                    rowStart += plane.rowStride
                }
            }
        }
    }

    /**
     * Ignores descriptor, index and previousValue and decodes a fresh value, so nothing is merged
     * into an earlier value.
     */
    override fun <T> decodeSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: ValueDeserializer<T>,
        previousValue: T?
    ): T {
        return decodeSerializableValue(deserializer)
    }

    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Fallback for the typed reads with no implementation of their own here: Double, Boolean,
     * Char, String and Float all call it, so a subclass must override either this or those reads.
     */
    open fun decodeValue() {
        throw DecodingException("${this::class} can't retrieve untyped values")
    }

    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Nothing to close, since beginStructure hands back this decoder rather than a new one.
     */
    override fun endStructure(descriptor: TypeDescriptor) {
    }

    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Element reads drop descriptor and index and fall through to the plain read of the same type.
     */
    override fun decodeLongElement(descriptor: TypeDescriptor, index: Int): Long {
        return decodeLong()
    }

    /**
     * Resolves the element's own descriptor first, then passes it to decodeInline, which returns
     * this decoder by default.
     */
    override fun decodeInlineElement(descriptor: GeneratedDescriptor, index: Int): ValueDecoder {
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun decodeInline(descriptor: TypeDescriptor): ValueDecoder {
        return this
    }

    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun beginStructure(descriptor: TypeDescriptor): StructureDecoder {
        return this
    }

    /**
     * Always reports a value as present; a subclass that encodes nulls has to override this.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    override fun decodeFloatElement(descriptor: GeneratedDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: ValueDeserializer<T?>,
        previousValue: T?
    ): T? {
        // The mark is consulted only for non-nullable descriptors, and with decodeNotNullMark
        // returning true a value is decoded every time unless a subclass overrides the mark.
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else null
    }

    override fun decodeIntElement(descriptor: TypeDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeByteElement(descriptor: GeneratedDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun decodeBooleanElement(descriptor: GeneratedDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeStringElement(descriptor: TypeDescriptor, index: Int): String {
        return decodeString()
    }

    override fun decodeCharElement(descriptor: GeneratedDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeDoubleElement(descriptor: GeneratedDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeShortElement(descriptor: GeneratedDescriptor, index: Int): Short {
        return decodeShort()
    }

    /**
     * Hands control to the deserializer, which calls back into this decoder's read methods.
     */
    override fun <T> decodeSerializableValue(deserializer: ValueDeserializer<T>): T {
        return deserializer.deserialize(this)
    }

    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Subclass hook that decodes size bytes starting at index as UTF-8; declared to throw
     * InvalidProtocolBufferException.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    /**
     * Subclass hook that writes input as UTF-8 into output within offset and length and returns an
     * int result.
     */
    abstract fun encodeUtf8(input: String, output: ByteArray, offset: Int, length: Int): Int

    /**
     * Reflection hooks for record classes, covering accessor lookup, the canonical constructor,
     * component names and the record test, all left to subclasses.
     */
    abstract fun getAccessor(raw: Class<*>, field: Field): Method

    abstract fun getCanonicalRecordConstructor(raw: Class<*>): Constructor<*>

    abstract fun getRecordComponentNames(raw: Class<*>): Array<String>

    abstract fun isRecord(raw: Class<*>): Boolean

    /**
     * The integer-family reads are the primitive reads subclasses must supply; the matching
     * element variants above route to them.
     */
    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short
}
