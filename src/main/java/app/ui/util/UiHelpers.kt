package app.ui.util

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Range
import android.view.Surface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import cameracore.CaptureSetup
import cameracore.FrameRates
import cameracore.MutableOptions
import cameracore.SurfaceHandle
import cameraoptions.RequestOptionsBuilder
import carousel.AutoScrollEffect
import carousel.BannerPage
import codeless.EventBinding
import codeless.ParameterComponent
import codeless.PathComponent
import collection.SlotOffset
import com.selvovo.android.R
import com.selvovo.android.core.client.models.GratisCardContentItem
import com.selvovo.android.core.client.models.GratisCardFaqModel
import com.selvovo.android.core.client.models.Recipient
import com.selvovo.android.core.client.models.Variant
import common.FaqItem
import common.checkState
import components.AppButton
import app.ui.components.ButtonSize
import components.DetailCard
import components.DetailCardStyle
import components.DividerLine
import components.FilterRow
import components.OptionSelector
import composition.GroupKeys
import composition.GroupReader
import composition.GroupWriter
import composition.ParentContext
import composition.ParentContextHolder
import delivery.DeliveryOptionSelected
import delivery.DeliveryViewModel
import effects.rememberBannerEffectState
import faq.FaqViewModel
import filterload.FilterLoadEffect
import filters.FilterType
import futures.FutureState
import futures.ListenerNode
import futures.WaiterNode
import imagereader.ImageReaderWrapper
import imageloading.ImageRequestBuilder
import images.RemoteImage
import lambdas.FaqItemClickHandler
import lambdas.RatingFilterToggle
import lambdas.ScannerViewFactory
import layout.CaptureIntentOverrides
import lazylayout.ItemPrefetchState
import locationlist.LocationListContent
import locationsearch.SearchResultsEffect
import locationsync.ResultsSyncEffect
import modifiers.tappable
import navigation.NavigationController
import navigation.NavigatorName
import navigation.NavigatorNames
import org.json.JSONException
import org.json.JSONObject
import phone.PhoneFormatter
import reviewfilter.ApplyRatingFilter
import reviews.ReviewFilterViewModel
import schema.ForeignKeyColumn
import schema.TableIndex
import sdk.ContextProvider
import searchbar.SearchBarState
import searchquery.QueryUpdater
import shared.BannerPageCount
import shared.PagerIndicator
import sorting.SelectorComparator
import sqlite.DbConnection
import sqlite.DbStatement
import stores.StoreFilterViewModel
import streams.StreamUtils
import strings.StringOps
import swatches.VariantClick
import theme.AppColors
import theme.AppFonts
import theme.BackgroundColors
import theme.BodySize
import theme.BodyTextStyle
import theme.Dimens
import theme.FaqTitleSize
import theme.HeadingSize
import theme.HeadingTextStyle
import theme.IconTints
import theme.LabelSize
import theme.SectionTitleSize
import theme.StrokeColors
import tooling.ReaderPathCollector
import tracing.GroupPathCollector
import uiactions.BannerEffectAction
import uiactions.ColorOptionsContent
import unnamed.DeliveryType
import util.columnIndexOf
import viewmodelextras.EmptyExtras
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Each of the five abstract members takes a FutureState together with the node or value expected
 * there and its replacement, and the Boolean ones report whether the change was made. Subclasses
 * supply the behaviour, while every other helper lives in the companion and needs no instance.
 */
abstract class UiHelpers {

    abstract fun canMergeNodes(future: FutureState, expected: WaiterNode?, update: WaiterNode?): Boolean

    abstract fun linkNodes(waiter: WaiterNode, next: WaiterNode?)

    abstract fun setOwnerThread(waiter: WaiterNode, thread: Thread?)

    abstract fun compareAndSetListeners(future: FutureState, expected: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun compareAndSetValue(future: FutureState, expected: Any?, update: Any?): Boolean

    companion object {
        /**
         * Cache used by getCloseIcon. It stays null until the first call builds the vector, and
         * every later call returns that stored instance.
         */
        @JvmField
        var closeIcon: ImageVector? = null

        /**
         * Passes isMainThread to checkState, so a call from any thread other than the one the main
         * Looper runs on fails with the given message.
         */
        @JvmStatic
        fun assertMainThread() {
            checkState("Not in application's main thread", isMainThread())
        }

        /**
         * Wraps a new ImageReader created with the given size, pixel format and maxImages. As
         * defined by ImageReader.newInstance, maxImages limits how many images the reader can hold
         * at once.
         */
        @JvmStatic
        fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderWrapper {
            val imageReader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderWrapper(imageReader)
        }

        // Searches the groups in [start, end) for the reference group holding the given parent context.
        @JvmStatic
        fun findNodeIndex(reader: GroupReader, parentContext: ParentContext, start: Int, end: Int): Int? {
            // groups is the flat int table read through reader. Each group takes five ints, so a
            // group's record starts at index times five.
            val groups = reader.groups
            var index = start
            while (true) {
                if (index >= end) {
                    return null
                }
                // The value at offset 3 of the group's record is added to its index, giving the
                // index just past the group. For example, index 4 with groups[23] equal to 6 gives
                // groupEnd 10, so if nothing under group 4 matches, the scan resumes at 10 and
                // skips the whole subtree.
                val groupEnd = groups[index * 5 + 3] + index
                // A group matches only when all of these hold: it has an object key, its key is
                // 206, its object key equals GroupKeys.reference, and slot 0 holds a
                // ParentContextHolder whose parentContext equals the one sought. Because of the
                // safe cast, any other slot type simply does not match.
                if (reader.hasObjectKey(index) && reader.groupKey(index) == 206 &&
                    reader.objectKey(groups, index) == GroupKeys.reference
                ) {
                    val holder = reader.groupGet(index, 0) as? ParentContextHolder
                    if (holder != null && holder.parentContext == parentContext) {
                        return index
                    }
                }
                // Children are searched only when containsMark reports a mark inside this group,
                // which prunes unmarked subtrees. The search is depth-first, so the first match in
                // table order wins, and null comes back only after every range has been scanned.
                if (reader.containsMark(index)) {
                    val found = findNodeIndex(reader, parentContext, index + 1, groupEnd)
                    if (found != null) {
                        return found
                    }
                }
                index = groupEnd
            }
        }

        @JvmStatic
        fun getCloseIcon(): ImageVector {
            // Returns the cached icon when one is stored, so the vector is built only when the
            // field is null.
            closeIcon?.let { return it }
            val icon = ImageVector.Builder(
                name = "Filled.Close",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The single filled path traces an X made of two crossing diagonal bars in the 24
                // by 24 viewport, and close() ends it back at its start.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(19.0f, 6.41f)
                    lineTo(17.59f, 5.0f)
                    lineTo(12.0f, 10.59f)
                    lineTo(6.41f, 5.0f)
                    lineTo(5.0f, 6.41f)
                    lineTo(10.59f, 12.0f)
                    lineTo(5.0f, 17.59f)
                    lineTo(6.41f, 19.0f)
                    lineTo(12.0f, 13.41f)
                    lineTo(17.59f, 19.0f)
                    lineTo(19.0f, 17.59f)
                    lineTo(13.41f, 12.0f)
                    close()
                }
            }.build()
            // The icon is stored before returning, so the next call takes the early return above.
            closeIcon = icon
            return icon
        }

        /**
         * event_name, method, event_type, app_version and path are required, and getString or
         * getJSONArray throws JSONException when one is absent. path_type, parameters,
         * component_id and activity_name are read with opt methods, so leaving them out does not
         * throw.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEventBinding(jsonObject: JSONObject): EventBinding {
            val eventName = jsonObject.getString("event_name")
            val methodValue = jsonObject.getString("method")
            // The method and type strings are upper-cased with Locale.ENGLISH before the enum
            // lookup, so lower-case or mixed-case values resolve to the same constant on any
            // device locale. A name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            val method =
                EventBinding.MappingMethod.valueOf(methodValue.uppercase(Locale.ENGLISH))
            val typeValue = jsonObject.getString("event_type")
            val type =
                EventBinding.ActionType.valueOf(typeValue.uppercase(Locale.ENGLISH))
            val appVersion = jsonObject.getString("app_version")
            val pathArray = jsonObject.getJSONArray("path")
            val path = mutableListOf<PathComponent>()

            // Each path entry must itself be a JSON object. A PathComponent is built from each one
            // in array order, so the path keeps the order given in the JSON.
            for (i in 0 until pathArray.length()) {
                val pathObject = pathArray.getJSONObject(i)
                val pathComponent = PathComponent(pathObject)
                path.add(pathComponent)
            }

            // A missing path_type is treated as "absolute".
            val pathType: String = jsonObject.optString("path_type", "absolute")
            val array = jsonObject.optJSONArray("parameters")

            val parameters: MutableList<ParameterComponent> = mutableListOf()
            // Without a parameters array, the binding still receives an empty mutable list rather
            // than null.
            if (array != null) {
                for (i in 0 until array.length()) {
                    val obj = array.getJSONObject(i)
                    val parameterComponent = ParameterComponent(obj)
                    parameters.add(parameterComponent)
                }
            }
            val componentId = jsonObject.optString("component_id")
            val activityName = jsonObject.optString("activity_name")
            // The arguments are passed by position, so their order must follow the EventBinding
            // constructor. Note that pathType comes after componentId here, not next to path.
            return EventBinding(
                eventName,
                method,
                type,
                appVersion,
                path,
                parameters,
                componentId,
                pathType,
                activityName
            )
        }

        /**
         * Returns the value of the NavigatorName annotation on a navigator class. The result is
         * memoised in the shared NavigatorNames.cache map, so reflection runs only on the first
         * successful lookup for each class.
         */
        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val map: MutableMap<Class<*>, String> = NavigatorNames.cache
            var name = map[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name =
                    if (annotation != null) annotation.value
                    else null
                // A class without the annotation, or with an empty value, fails here with
                // IllegalArgumentException. Nothing is cached in that case, so every later call
                // for that class repeats the lookup and fails again.
                require(!(name == null || name.isEmpty())) {
                    "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                }
                map[navigatorClass] = name
            }
            return name
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // True only when the calling thread is the thread the main Looper runs on.
            return Looper.getMainLooper().thread == Thread.currentThread()
        }

        @JvmStatic
        @Synchronized
        fun loadPersistedEvents(): PersistedEvents {
            val applicationContext = ContextProvider.get()
            var inputStream: ObjectInputStream? = null
            var events: PersistedEvents? = null
            try {
                inputStream = CompatObjectInputStream(
                    BufferedInputStream(
                        applicationContext.openFileInput("AppEventsLogger.persistedevents")
                    )
                )
                // If the file holds another type, the cast throws ClassCastException. The generic
                // catch below handles it by logging, and events stays null.
                events = inputStream.readObject() as PersistedEvents
            } catch (exception: FileNotFoundException) {
                // Expected if persisted events file does not exist
            } catch (exception: Exception) {
                Log.w("ab.i", "Got unexpected exception while reading events: ", exception)
            } finally {
                // The finally block closes the stream first and then deletes the file, even after
                // a read error. A corrupt file is therefore dropped rather than failing again on
                // the next load.
                StreamUtils.closeQuietly(inputStream)
                // Always attempt to delete the persisted events file after reading it
                try {
                    applicationContext.getFileStreamPath("AppEventsLogger.persistedevents")
                        .delete()
                } catch (exception: Exception) {
                    Log.w("ab.i", "Got unexpected exception when removing events file: ", exception)
                }
            }
            // A missing or unreadable file gives a new, empty PersistedEvents, so callers never
            // receive null.
            return events ?: PersistedEvents()
        }

        // Reads the id, seq, from and to columns of every row and returns them sorted.
        @JvmStatic
        fun readRowsFromCursor(statement: DbStatement): List<ForeignKeyColumn> {
            // Column positions are looked up by name once, before stepping, and the row loop then
            // reads by index.
            val idIndex = columnIndexOf(statement, "id")
            val seqIndex = columnIndexOf(statement, "seq")
            val fromIndex = columnIndexOf(statement, "from")
            val toIndex = columnIndexOf(statement, "to")

            // buildList collects the rows in cursor order, and sorted() then reorders them by
            // ForeignKeyColumn's natural ordering, so the result does not depend on the order in
            // which the statement returns rows. A statement with no rows gives an empty list.
            return buildList {
                while (statement.step()) {
                    // id and seq are read as 64-bit integers and narrowed with toInt.
                    val id = statement.getLong(idIndex).toInt()
                    val seq = statement.getLong(seqIndex).toInt()
                    val from = statement.getText(fromIndex)
                    val to = statement.getText(toIndex)
                    add(ForeignKeyColumn(from, id, seq, to))
                }
            }.sorted()
        }

        @JvmStatic
        fun readIndexInfo(database: DbConnection, indexName: String, isSystemIndex: Boolean): TableIndex? {
            database.prepare("PRAGMA index_xinfo(`$indexName`)").use { cursor ->
                val seqnoIndex: Int = columnIndexOf(cursor, "seqno")
                val cidIndex: Int = columnIndexOf(cursor, "cid")
                val nameIndex: Int = columnIndexOf(cursor, "name")
                val descIndex: Int = columnIndexOf(cursor, "desc")
                // If columnIndexOf reports -1 for any of the four expected columns, the method
                // returns null instead of building a partial index.
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }
                // Both maps are keyed by the seqno rank. A repeated rank overwrites the earlier
                // column name and order together, so the two lists stay aligned entry for entry.
                val indexColumnsMap = LinkedHashMap<Int, String>()
                val indexOrdersMap = LinkedHashMap<Int, String>()
                while (cursor.step()) {
                    if (cursor.getLong(cidIndex).toInt() < 0) {
                        // Ignore implicit index columns created by SQLite.
                        continue
                    }
                    val rank: Int = cursor.getLong(seqnoIndex).toInt()
                    val columnName: String = cursor.getText(nameIndex)
                    // Any positive desc value marks the column as DESC, and zero gives ASC.
                    val order: String = if (cursor.getLong(descIndex) > 0L) "DESC" else "ASC"
                    indexColumnsMap[rank] = columnName
                    indexOrdersMap[rank] = order
                }
                // Entries are ordered with SelectorComparator instances and only their values are
                // kept. This gives two parallel lists: column names and their sort orders.
                val indexColumns = indexColumnsMap.entries
                    .sortedWith(SelectorComparator(5))
                    .map { it.value }
                    .toList()
                val indexOrders = indexOrdersMap.entries
                    .sortedWith(SelectorComparator(6))
                    .map { it.value }
                    .toList()
                return TableIndex(indexColumns, isSystemIndex, indexName, indexOrders)
            }
        }

        /**
         * When already on the main thread, the task runs inline and finishes before this method
         * returns. From any other thread it is queued on the main Looper and runs later.
         */
        @JvmStatic
        fun runOnMainThread(task: Runnable) {
            if (isMainThread()) {
                task.run()
            } else {
                val posted = Handler(Looper.getMainLooper()).post(task)
                // Handler.post returns false when the message cannot be queued, for example while
                // the looper is quitting. checkState turns that into a failure instead of silently
                // dropping the task.
                checkState("Unable to post to main thread", posted)
            }
        }

        /**
         * Serialises the whole PersistedEvents object into the app-private file. MODE_PRIVATE
         * opens the file for overwrite rather than append, so earlier content is replaced.
         */
        @JvmStatic
        fun savePersistedEvents(persistedEvents: PersistedEvents) {
            val applicationContext = ContextProvider.get()
            var oos: ObjectOutputStream? = null
            try {
                oos =
                    ObjectOutputStream(
                        BufferedOutputStream(
                            applicationContext.openFileOutput(
                                "AppEventsLogger.persistedevents",
                                Context.MODE_PRIVATE
                            )
                        )
                    )
                oos.writeObject(persistedEvents)
            } catch (exception: Throwable) {
                Log.w("ab.i", "Got unexpected exception while persisting events: ", exception)
                try {
                    applicationContext.getFileStreamPath("AppEventsLogger.persistedevents")
                        .delete()
                } catch (ignored: Exception) {
                }
            } finally {
                // Closing in finally flushes the BufferedOutputStream, so bytes still buffered
                // after writeObject reach the file only at this step.
                StreamUtils.closeQuietly(oos)
            }
        }

        // Walks from the group up through its parents, recording each group with its data.
        @JvmStatic
        fun findReaderAncestors(reader: GroupReader, group: Int, dataIndex: Int?): ArrayList<*> {
            // data starts as the caller's dataIndex for the first group. Each step up replaces it
            // with the anchor of the child just recorded, so every parent is paired with its link
            // back to the group below.
            var data: Any? = dataIndex
            val collector: GroupPathCollector = ReaderPathCollector(reader)
            var current = group
            var parent = reader.parent(current)
            var anchor = reader.anchor(current)
            // For example, take group 7 with parent 3 and grandparent -1. The walk records (7,
            // dataIndex), then (3, anchor(7)); parent is then negative, so current becomes -1 and
            // the loop ends.
            while (current >= 0) {
                collector.add(reader.table.groupInfo(current), data)
                if (parent >= 0) {
                    val parentAnchor = reader.anchor(parent)
                    val grandParent = reader.parent(parent)
                    val previousAnchor = anchor
                    anchor = parentAnchor
                    current = parent
                    parent = grandParent
                    data = previousAnchor
                    continue
                }
                current = parent
                data = anchor
            }
            // The collector's entries are returned as an ArrayList, in order from the starting
            // group up to the topmost ancestor.
            return collector.entries as ArrayList<*>
        }

        /**
         * Maps 0 through 5 to 1 through 6, so index 2 gives 3. Any other input, including
         * negatives and 6, falls through to 1.
         */
        @JvmStatic
        fun indexToValue(index: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            var i = 0
            val length = values.size
            while (i < length) {
                val value = values[i]
                if ((value - 1) == index) {
                    return value
                }
                i++
            }
            return 1
        }

        /**
         * Shows a section title, taken from a string resource, above a DetailCard that holds the
         * address name and text. OrderAddressSummary stacks up to three of these.
         */
        @Composable
        @JvmStatic
        fun AddressInfo(titleRes: Int, addressTitle: String, address: String) {
            val title = stringResource(titleRes)
            val style = HeadingTextStyle.get()
                .copy(fontSize = SectionTitleSize.size)
                .copy(color = AppColors.titleText)
            Text(
                text = title,
                modifier = Modifier.padding(bottom = Dimens.titleGap),
                style = style
            )
            DetailCard(addressTitle, address, DetailCardStyle.Card)
        }

        /**
         * The factory object is remembered per lifecycle owner and callback, so a new one is
         * created only when either of them changes. The scanner view fills all the space it is
         * given.
         */
        @Composable
        @JvmStatic
        fun BarcodeScanner(onBarcodeScanned: (String) -> Unit) {
            val lifecycleOwner = LocalLifecycleOwner.current
            val factory = remember(lifecycleOwner, onBarcodeScanned) {
                ScannerViewFactory(9, lifecycleOwner, onBarcodeScanned)
            }
            AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
        }

        @Composable
        @JvmStatic
        fun BannerCarousel(banners: List<*>, navController: NavigationController, origin: String?) {
            // An empty list renders nothing and creates no pager state.
            if (!banners.isEmpty()) {
                val scope = rememberCoroutineScope()
                val effectState = rememberBannerEffectState()
                // Each page is 92 percent of the screen width; for example, a 400 dp wide screen
                // gives 368 dp pages.
                val pageWidth = LocalConfiguration.current.screenWidthDp * 0.92f
                // A single banner does not loop; otherwise start far from the first page.
                val initialPage = if (banners.size == 1) 0 else banners.size * 500
                val pageCount = remember(banners) { BannerPageCount(2, banners) }
                val pagerState = rememberPagerState(initialPage = initialPage, pageCount = pageCount)
                val effect = remember(effectState) { BannerEffectAction(effectState, 1) }
                SideEffect(effect)
                val currentPage = pagerState.currentPage
                val autoScroll = remember(scope, pagerState) { AutoScrollEffect(scope, pagerState, null, 0) }
                // This effect is keyed on currentPage, so it restarts every time the page changes,
                // whether from a swipe or an automatic step.
                LaunchedEffect(currentPage, block = autoScroll)
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.carouselVertical)) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = Dimens.screenHorizontal),
                        pageSize = PageSize.Fixed(pageWidth.dp),
                        pageSpacing = Dimens.compactGap,
                        pageContent = BannerPage(banners, navController, pageWidth, origin)
                    )
                    Spacer(modifier = Modifier.height(Dimens.itemGap))
                    // The indicator takes the virtual page index modulo the banner count. With
                    // three banners, the starting page 1500 lights dot 0 and page 1502 lights dot
                    // 2.
                    PagerIndicator(banners.size, pagerState.currentPage % banners.size, true)
                }
            }
        }

        @Composable
        @JvmStatic
        fun ColorVariantItem(variant: Variant, selected: Boolean, onSelect: () -> Unit) {
            // The selected swatch is taller, 80 dp instead of 56 dp, and gets a 3 dp rounded
            // border; both states use a 20 dp corner radius. The column is fixed at 80 dp, so the
            // row height does not change when the selection does.
            val itemModifier = if (selected) {
                val radius = 20.dp
                Modifier.size(40.dp, 80.dp)
                    .clip(RoundedCornerShape(radius))
                    .border(3.dp, StrokeColors.selectedBorder, RoundedCornerShape(radius))
            } else {
                Modifier.size(40.dp, 56.dp).clip(RoundedCornerShape(20.dp))
            }
            Column(
                modifier = Modifier.height(80.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val requestBuilder = ImageRequestBuilder(LocalContext.current)
                requestBuilder.data = variant.colorUrl
                requestBuilder.prepare()
                val request = requestBuilder.build()
                // The click handler is remembered per onSelect, so the tappable modifier keeps the
                // same callback object across recompositions.
                val onClick = remember(onSelect) { VariantClick(6, onSelect) }
                RemoteImage(request, null, itemModifier.tappable(onClick), contentScale = ContentScale.Crop)
            }
        }

        @Composable
        @JvmStatic
        fun LocationSearchScreen(navController: NavigationController, viewModel: StoreFilterViewModel) {
            // The search state is kept in three places: itemsState holds the list shown,
            // queryState holds the typed text, and filtersState holds the filter type from the
            // view model. The effects below keep them in step.
            val filtersState = viewModel.filters.collectAsState()
            val context = LocalContext.current
            val listState = rememberLazyListState()
            val itemsState = remember { mutableStateOf(emptyList<Any?>()) }
            val queryState = remember { mutableStateOf("") }
            val type = filtersState.value?.type
            // The hint is recomputed only when the filter type changes. DISTRICT gives the
            // district prompt, and any other type, or a null filter, gives the city prompt.
            val hint = remember(type) {
                val currentType = filtersState.value?.type
                if (currentType == FilterType.DISTRICT) {
                    context.getString(R.string.search_district)
                } else {
                    context.getString(R.string.search_city)
                }
            }
            val locationsState = viewModel.locations.collectAsState()
            val syncEffect = remember(locationsState) { ResultsSyncEffect(2, itemsState, null, locationsState) }
            // This effect is keyed on the collected locations value, so it restarts whenever the
            // view model emits new locations.
            LaunchedEffect(locationsState.value, block = syncEffect)
            val searchEffect = remember(locationsState) {
                SearchResultsEffect(locationsState, queryState, itemsState, null, 1)
            }
            // This effect is keyed on the query text, so every change to the text cancels the
            // previous run of the search effect and starts a new one.
            LaunchedEffect(queryState.value, block = searchEffect)

            // SearchBarState is shared beyond this screen and is written on every composition: the
            // query, the hint, the visibility and the change callback. The callback writes the
            // typed text back into queryState.
            SearchBarState.updateQuery(queryState.value)
            SearchBarState.hint = hint
            SearchBarState.visible = true
            val onQueryChange = remember(SearchBarState) { QueryUpdater(queryState) }
            SearchBarState.onQueryChange = onQueryChange

            val loadEffect = remember(viewModel, filtersState, context) {
                FilterLoadEffect(27, filtersState, null, viewModel, context)
            }
            // Keyed on Unit, this load effect runs once when the screen enters composition and is
            // not restarted by later recompositions.
            LaunchedEffect(Unit, block = loadEffect)
            Column(modifier = Modifier.fillMaxSize()) {
                val content = remember(filtersState, viewModel, navController) {
                    LocationListContent(itemsState, viewModel, filtersState, navController, 13)
                }
                LazyColumn(state = listState, content = content)
            }
        }

        @Composable
        @JvmStatic
        fun ColorOptions(
            showSelection: Boolean,
            variants: List<Variant>,
            onOptionSelected: (Any?, Any?) -> Unit,
            selectedColor: String?
        ) {
            // Only the first variant of each color is kept. For example, five variants in three
            // colors give three swatches, and the title count reads 3. With no variants left, the
            // whole section is skipped.
            val distinctVariants = remember(variants) { variants.distinctBy { it.color } }
            if (distinctVariants.isEmpty()) {
                return
            }
            Column(
                modifier = Modifier.fillMaxWidth().height(178.dp).padding(vertical = Dimens.sectionTop),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemGap)
            ) {
                val title = stringResource(R.string.color_options, distinctVariants.size)
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = Dimens.screenHorizontal),
                    style = HeadingTextStyle.get()
                        .copy(fontSize = SectionTitleSize.size)
                        .copy(color = AppColors.titleText)
                )
                val content = remember(distinctVariants, selectedColor, onOptionSelected, showSelection) {
                    ColorOptionsContent(1, distinctVariants, selectedColor, onOptionSelected, showSelection)
                }
                LazyRow(
                    contentPadding = PaddingValues(horizontal = Dimens.screenHorizontal),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.itemGap),
                    content = content
                )
                Row(
                    modifier = Modifier.padding(horizontal = Dimens.screenHorizontal).padding(top = Dimens.titleGap),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.inlineGap),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.product_detail_selected_color),
                        style = HeadingTextStyle.get()
                            .copy(fontSize = LabelSize.size, fontFamily = AppFonts.accent)
                            .copy(color = AppColors.bodyText, fontWeight = FontWeight(800))
                    )
                    // A null selectedColor shows an empty label next to the caption.
                    Text(
                        text = selectedColor ?: "",
                        style = HeadingTextStyle.get()
                            .copy(fontSize = LabelSize.size, fontFamily = AppFonts.accent)
                            .copy(color = AppColors.bodyText)
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun CardFaqSection(model: GratisCardFaqModel?, viewModel: FaqViewModel) {
            val selectedItem = viewModel.selectedItem.collectAsState()
            // Each FAQ entry becomes an item whose id is its order as an integer and whose test
            // tag is a fixed prefix followed by that order; the items are then ordered by
            // SelectorComparator. The list is recomputed only when model.faqs changes, and it is
            // null when the model or its faqs is null.
            val items = remember(model?.faqs) {
                model?.faqs
                    ?.map { content ->
                        GratisCardContentItem(
                            content.order.toInt(),
                            content.question,
                            content.answer,
                            "gratisCardContent${content.order}"
                        )
                    }
                    ?.sortedWith(SelectorComparator(10))
            }
            // The section shows only when model.active is exactly the string "true". Any other
            // value, or a null model, renders nothing.
            val activeModel = if (model == null || model.active != "true") null else model
            if (activeModel != null) {
                Column {
                    Text(
                        text = activeModel.title,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenHorizontal),
                        style = HeadingTextStyle.get()
                            .copy(fontSize = FaqTitleSize.size)
                            .copy(color = AppColors.secondaryText)
                    )
                    Spacer(modifier = Modifier.padding(Dimens.itemGap))
                    if (items != null) {
                        for (item in items) {
                            // Each item gets its own remembered click handler. An item is shown as
                            // selected when it equals the view model's current selection.
                            val onClick = remember(viewModel, selectedItem, item) {
                                FaqItemClickHandler(viewModel, item, selectedItem, 24)
                            }
                            FaqItem(item.question, item.answer, item.testTag, selectedItem.value == item, onClick)
                        }
                    }
                }
            }
        }

        /**
         * Puts the same 32 raw float bits in both halves of the Long. For example, 1.0f (raw bits
         * 0x3F800000) gives 0x3F8000003F800000.
         */
        @JvmStatic
        fun packUniform(value: Float): Long {
            return (value.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @Composable
        @JvmStatic
        fun OrderAddressSummary(
            deliveryAddressName: String,
            deliveryAddress: String,
            invoiceAddressName: String,
            invoiceAddress: String,
            recipient: Recipient? = null
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Dimens.screenHorizontal, vertical = Dimens.blockGap)
            ) {
                if (recipient != null) {
                    // The phone number is normalised, its first character is dropped with
                    // StringOps.drop, and the rest is formatted for display. The recipient block
                    // and its trailing spacer appear only when a recipient is passed.
                    val fullName = "${recipient.firstName} ${recipient.lastName}"
                    AddressInfo(
                        R.string.recipient_title,
                        fullName,
                        PhoneFormatter.format(StringOps.drop(1, PhoneFormatter.normalize(recipient.phoneNumber)))
                    )
                    Spacer(modifier = Modifier.height(Dimens.blockGap))
                }
                AddressInfo(R.string.delivery_address, deliveryAddressName, deliveryAddress)
                Spacer(modifier = Modifier.height(Dimens.blockGap))
                AddressInfo(R.string.invoice_address, invoiceAddressName, invoiceAddress)
            }
        }

        @Composable
        @JvmStatic
        fun DeliveryOptionsSection(viewModel: DeliveryViewModel) {
            val context = LocalContext.current
            // Until the flow emits, the type is taken as STORE. The label is recomputed only when
            // the type changes.
            val deliveryType = viewModel.deliveryType.collectAsState(DeliveryType.STORE)
            val selectedLabel = remember(deliveryType.value) {
                when (deliveryType.value) {
                    DeliveryType.STORE -> context.getString(R.string.store_delivery)
                    DeliveryType.ONLINE -> context.getString(R.string.online_delivery)
                }
            }
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenHorizontal)) {
                Spacer(modifier = Modifier.height(Dimens.sectionTop))
                Text(
                    text = stringResource(R.string.delivery_options),
                    style = HeadingTextStyle.get()
                        .copy(fontSize = SectionTitleSize.size)
                        .copy(color = AppColors.titleText)
                )
                Spacer(modifier = Modifier.height(Dimens.itemGap))
                // The offered labels and the selected label come from the same two string
                // resources, so the selected text matches one option exactly.
                val options = listOf(
                    stringResource(R.string.store_delivery),
                    stringResource(R.string.online_delivery)
                )
                val onSelect = remember(context, viewModel) { DeliveryOptionSelected(context, viewModel) }
                OptionSelector(options, selectedLabel, onSelect)
            }
        }

        @JvmStatic
        fun packInt(x: Int): Long {
            return (x.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @Composable
        @JvmStatic
        fun LazyItemsLayout(
            itemProvider: () -> Any?,
            modifier: Modifier,
            prefetchState: ItemPrefetchState?,
            measurePolicy: (Any?, Any?) -> Any?
        ) {
            // rememberUpdatedState keeps the newest itemProvider in a stable State object, so the
            // layout code reads the current provider even after a new lambda is passed in.
            val currentItemProvider = rememberUpdatedState(itemProvider)
            ComposeSupport.provideSaveableState(
                androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentItemProvider)
            )
        }

        @Composable
        @JvmStatic
        fun RatingFilterRow(label: String, count: Int, checked: Boolean, onClick: () -> Unit) {
            val starColor = Color(0xFFF8B900)
            val checkboxIcon = if (checked) R.drawable.chechbox_checked_icon else R.drawable.checkbox_unchecked_icon
            val countText = "($count)"
            val enabled = count != 0
            val testTag = "ratingFilterRow_$label"
            FilterRow(
                leadingIconRes = R.drawable.filled_star_icon,
                leadingIconTint = starColor,
                trailingIconRes = checkboxIcon,
                title = label,
                enabled = enabled,
                countText = countText,
                testTag = testTag,
                onClick = onClick
            )
        }

        @Composable
        @JvmStatic
        fun ReturnPolicyStep(number: String, body: String, showArrow: Boolean = true, imageRes: Int) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = Dimens.screenHorizontal, bottom = Dimens.rowBottom),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = number,
                        style = HeadingTextStyle.get()
                            .copy(fontSize = HeadingSize.size, fontFamily = AppFonts.accent)
                            .copy(color = AppColors.bodyText)
                    )
                    Spacer(modifier = Modifier.height(Dimens.itemGap))
                    Text(
                        text = body,
                        style = BodyTextStyle.get()
                            .copy(fontSize = BodySize.size)
                            .copy(color = AppColors.bodyText, lineHeight = 22.4.sp)
                    )
                    if (showArrow) {
                        Icon(painterResource(R.drawable.right_long_arrow), "", tint = IconTints.arrow)
                    }
                }
                Box(modifier = Modifier.weight(1f)) {
                    Image(
                        painterResource(imageRes),
                        "",
                        Modifier.align(Alignment.CenterEnd).height(356.dp).width(160.dp)
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun ReturnPolicySection() {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Dimens.sectionTop)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(Dimens.blockGap)
            ) {
                Text(
                    text = stringResource(R.string.gratis_return_policy_title),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.screenHorizontal),
                    textAlign = TextAlign.Center,
                    style = HeadingTextStyle.get()
                        .copy(fontSize = HeadingSize.size, fontFamily = AppFonts.accent)
                        .copy(color = AppColors.bodyText, lineHeight = 33.6.sp)
                )
                Column {
                    // The first two steps use the default showArrow of true and pass imageRes by
                    // name. The third passes false and the image positionally, so it is the only
                    // step without an arrow.
                    ReturnPolicyStep(
                        "1.",
                        stringResource(R.string.return_policy_description_1),
                        imageRes = R.drawable.return_policy_1
                    )
                    ReturnPolicyStep(
                        "2.",
                        stringResource(R.string.return_policy_description_2),
                        imageRes = R.drawable.return_policy_2
                    )
                    ReturnPolicyStep(
                        "3.",
                        stringResource(R.string.return_policy_description_3),
                        false,
                        R.drawable.return_policy_3
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun ReviewFilterSheet(navController: NavigationController) {
            // The reviews back-stack entry is looked up again whenever the back stack's current
            // value changes. When there is no such entry, the view model is requested with a null
            // entry and EmptyExtras.
            val backStackEntry = remember(navController.backStackState.currentValue()) {
                navController.backStackEntry("REVIEWS/{productId}")
            }
            val extras = if (backStackEntry != null) backStackEntry.creationExtras() else EmptyExtras
            val viewModel = ComposeSupport.obtainViewModel(
                ReviewFilterViewModel::class,
                backStackEntry,
                null,
                extras
            ) as ReviewFilterViewModel
            val selectedRatings = viewModel.selectedRatings.collectAsState(emptyList())
            val reviews = viewModel.reviews.collectAsState()
            // Ratings toggled here stay local until Apply. The pending list restarts from the applied selection whenever it changes.
            val pendingSelection = remember(selectedRatings.value) { mutableStateOf(selectedRatings.value) }
            val productReviews = reviews.value
            // Nothing renders until the view model has produced reviews.
            if (productReviews != null) {
                // Only reviews with a non-empty comment are counted. A rating must equal 5.0
                // through 1.0 exactly, so a rating such as 4.5 falls into no row.
                val commented = productReviews.data.reviewList.filter { it.comment.length > 0 }
                // mapOf keeps insertion order, so the rows render from 5 down to 1.
                val ratingCounts = mapOf(
                    "5" to commented.count { it.rating == 5.0 },
                    "4" to commented.count { it.rating == 4.0 },
                    "3" to commented.count { it.rating == 3.0 },
                    "2" to commented.count { it.rating == 2.0 },
                    "1" to commented.count { it.rating == 1.0 }
                )
                Column(modifier = Modifier.padding(top = Dimens.compactGap)) {
                    Text(
                        text = stringResource(R.string.filter_options),
                        modifier = Modifier.padding(start = Dimens.screenHorizontal, bottom = Dimens.titleGap),
                        style = HeadingTextStyle.get()
                            .copy(fontSize = SectionTitleSize.size)
                            .copy(color = AppColors.titleText)
                    )
                    // Each row's checkbox reflects pendingSelection, and its toggle handler is
                    // remembered per rating string.
                    for ((rating, count) in ratingCounts) {
                        val checked = pendingSelection.value.contains(rating)
                        val onClick = remember(rating) { RatingFilterToggle(3, rating, pendingSelection) }
                        RatingFilterRow(rating, count, checked, onClick)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    DividerLine()
                    Column(
                        modifier = Modifier.padding(horizontal = Dimens.screenHorizontal)
                            .padding(top = Dimens.sectionTop, bottom = Dimens.itemGap)
                    ) {
                        val onApply = remember(viewModel, navController) {
                            ApplyRatingFilter(viewModel, navController, pendingSelection, 0)
                        }
                        AppButton(
                            size = ButtonSize.Small,
                            textRes = R.string.apply,
                            testTag = "applyButton",
                            onClick = onApply
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun ClockInfoBar(
            modifier: Modifier = Modifier,
            text: String,
            iconTint: Color = IconTints.clock,
            dividerColor: Color = StrokeColors.divider,
            backgroundColor: Color = BackgroundColors.panel
        ) {
            // The bar draws lines in dividerColor above and below the centred icon and text.
            // Callers can override the icon tint, the divider color and the background color.
            Column(modifier = modifier.fillMaxWidth().background(backgroundColor, RectangleShape)) {
                DividerLine(dividerColor)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.itemGap),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painterResource(R.drawable.clock_icon), "", tint = iconTint)
                    Spacer(modifier = Modifier.width(Dimens.itemGap))
                    Text(
                        text = text,
                        style = HeadingTextStyle.get()
                            .copy(fontSize = LabelSize.size, fontFamily = AppFonts.accent)
                            .copy(color = AppColors.secondaryText)
                    )
                }
                HorizontalDivider(thickness = 1.dp, color = dividerColor)
            }
        }

        /**
         * Puts first's raw bits in the high 32 bits and second's in the low 32 bits; for example,
         * (1.0f, 0.0f) gives 0x3F80000000000000. Masking second keeps the sign extension of a
         * negative float out of the high half.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun applyAeFpsRange(
            captureConfig: CaptureSetup,
            builder: CaptureRequest.Builder
        ) {
            // The target frame rate range is set only when the configuration gives a range other
            // than FrameRates.UNSPECIFIED; otherwise the builder is left as it is. The log line is
            // written in both cases.
            val expectedFrameRateRange: Range<Int> = captureConfig.expectedFrameRateRange()
            if (expectedFrameRateRange != FrameRates.UNSPECIFIED) {
                builder.set(
                    CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    expectedFrameRateRange
                )
            }
            CameraLogger.debug(
                "Camera2CaptureRequestBuilder",
                "applyAeFpsRange: expectedFrameRateRange = $expectedFrameRateRange"
            )
        }

        @JvmStatic
        fun applyConfigOptions(
            builder: CaptureRequest.Builder,
            config: MutableOptions
        ) {
            // The options come from a RequestOptionsBuilder built on config, and each option's
            // token is used directly as the CaptureRequest key. Only options whose token is a
            // CaptureRequest.Key can be applied here.
            val customOptions = RequestOptionsBuilder.from(config).build()
            for (option in customOptions.listOptions()) {
                @Suppress("UNCHECKED_CAST")
                val optionKey = option.token as CaptureRequest.Key<Any?>
                try {
                    builder.set(
                        optionKey,
                        customOptions.retrieveOption(option)
                    )
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from set is caught and logged for each key
                    // separately, so one rejected key does not stop the remaining options from
                    // being applied.
                    CameraLogger.warn(
                        "Camera2CaptureRequestBuilder",
                        "CaptureRequest.Key is not supported: $optionKey"
                    )
                }
            }
        }

        @JvmStatic
        fun applyCaptureIntent(
            requestBuilder: CaptureRequest.Builder,
            templateType: Int,
            availableDynamicRangeProfiles: CaptureIntentOverrides
        ) {
            // Only two cases set CONTROL_CAPTURE_INTENT. Template 3 with previewIntentForRecord
            // sets it to 1, and template 4 with stillIntentForSnapshot sets it to 2. For example,
            // template 4 with that flag off, or any other template, leaves the builder unchanged.
            val intents: Map<CaptureRequest.Key<Int>, Int> =
                if (templateType == 3 && availableDynamicRangeProfiles.previewIntentForRecord) {
                    val map = HashMap<CaptureRequest.Key<Int>, Int>()
                    map[CaptureRequest.CONTROL_CAPTURE_INTENT] = 1
                    Collections.unmodifiableMap(map)
                } else if (templateType == 4) {
                    if (availableDynamicRangeProfiles.stillIntentForSnapshot) {
                        val map = HashMap<CaptureRequest.Key<Int>, Int>()
                        map[CaptureRequest.CONTROL_CAPTURE_INTENT] = 2
                        Collections.unmodifiableMap(map)
                    } else {
                        Collections.emptyMap()
                    }
                } else {
                    Collections.emptyMap()
                }
            for ((key, value) in intents) {
                requestBuilder.set(key, value)
            }
        }

        @JvmStatic
        @Throws(CameraAccessException::class)
        fun createCaptureRequest(
            captureConfig: CaptureSetup,
            cameraDevice: CameraDevice?,
            configuredSurfaceMap: HashMap<SurfaceHandle, Surface>,
            isPrivateReprocessingSupported: Boolean,
            availableDynamicRangeProfiles: CaptureIntentOverrides
        ): CaptureRequest? {
            // stabilizationMode stays null unless a rule below picks a value. Null means the
            // stabilization key is not set at all.
            var stabilizationMode: Int? = null
            if (cameraDevice != null) {
                val surfaceList = captureConfig.surfaces
                val templateType = captureConfig.templateType
                val implOptions = captureConfig.implementationOptions
                val optionMap = implOptions.options
                val deferrableSurfaces = Collections.unmodifiableList(surfaceList)
                val surfaces: MutableList<Surface> = ArrayList()
                // Every surface in the config must have a configured Surface in the map; otherwise
                // this throws IllegalArgumentException. With no surfaces at all, the method
                // returns null instead of a request with no targets.
                for (deferrableSurface in deferrableSurfaces) {
                    val configuredSurface = configuredSurfaceMap[deferrableSurface]
                        ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
                    surfaces.add(configuredSurface)
                }
                if (!surfaces.isEmpty()) {
                    val cameraCaptureResult = captureConfig.cameraCaptureResult
                    val builder: CaptureRequest.Builder
                    // Template 5 becomes a reprocess request only when the config carries a
                    // TotalCaptureResult. Otherwise template 5 falls back to template 1 when
                    // private reprocessing is supported and to 2 when it is not, and every other
                    // template is used as given.
                    if (templateType == 5 &&
                        cameraCaptureResult != null &&
                        cameraCaptureResult.captureResult() is TotalCaptureResult
                    ) {
                        CameraLogger.debug("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest")
                        builder = cameraDevice.createReprocessCaptureRequest(
                            cameraCaptureResult.captureResult() as TotalCaptureResult
                        )
                    } else {
                        CameraLogger.debug("Camera2CaptureRequestBuilder", "createCaptureRequest")
                        builder = if (templateType == 5) {
                            cameraDevice.createCaptureRequest(if (isPrivateReprocessingSupported) 1 else 2)
                        } else {
                            cameraDevice.createCaptureRequest(templateType)
                        }
                    }
                    // Settings are applied in a fixed order: capture intent, frame rate,
                    // stabilization, JPEG orientation and quality, and custom options last.
                    // Because the later set wins, a custom option for the same key replaces the
                    // earlier value.
                    applyCaptureIntent(builder, templateType, availableDynamicRangeProfiles)
                    applyAeFpsRange(captureConfig, builder)
                    val previewMode = captureConfig.previewStabilizationMode()
                    // If either mode equals 1, the value is forced to 0. Otherwise preview mode 2
                    // gives 2, and video mode 2 gives 1. For example, preview 0 with video 2
                    // yields 1, preview 2 with video 1 yields 0, and neither mode being 1 or 2
                    // leaves the value null.
                    if (previewMode != 1 && captureConfig.videoStabilizationMode() != 1) {
                        if (captureConfig.previewStabilizationMode() == 2) {
                            stabilizationMode = 2
                        } else if (captureConfig.videoStabilizationMode() == 2) {
                            stabilizationMode = 1
                        }
                    } else {
                        stabilizationMode = 0
                    }
                    if (stabilizationMode != null) {
                        builder.set(
                            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                            stabilizationMode
                        )
                    }
                    CameraLogger.debug(
                        "Camera2CaptureRequestBuilder",
                        "applyVideoStabilization: mode = $stabilizationMode"
                    )
                    val jpegOrientationKey = CaptureSetup.rotationOption
                    // JPEG orientation and quality are set only when the implementation options
                    // contain their keys. Quality is stored as an Int and narrowed to the Byte the
                    // key expects, so 95 stays 95.
                    if (optionMap.containsKey(jpegOrientationKey)) {
                        builder.set(
                            CaptureRequest.JPEG_ORIENTATION,
                            implOptions.retrieveOption(jpegOrientationKey) as Int?
                        )
                    }
                    val jpegQualityKey = CaptureSetup.jpegQualityOption
                    if (optionMap.containsKey(jpegQualityKey)) {
                        builder.set(
                            CaptureRequest.JPEG_QUALITY,
                            (implOptions.retrieveOption(jpegQualityKey) as Int).toByte()
                        )
                    }
                    applyConfigOptions(builder, implOptions)
                    for (surface in surfaces) {
                        builder.addTarget(surface)
                    }
                    // The config's tag is attached to the request, so code that receives the
                    // request can read it back with getTag.
                    builder.setTag(captureConfig.tag)
                    return builder.build()
                }
            }
            return null
        }

        // Walks from the group up through its parents in the writer, recording each group with its data.
        @JvmStatic
        fun findAncestors(writer: GroupWriter, dataIndex: Int?, group: Int, parentGroup: Int?): List<*> {
            var data: Any? = dataIndex
            // Returns an empty list when the writer is closed or holds no groups.
            if (!writer.closed && writer.groupCount() != 0) {
                val collector: GroupPathCollector = ReaderPathCollector(writer)
                var parent: Int
                // The starting parent is parentGroup when one is given. Otherwise it is the
                // writer's current parent, and when that is negative it is computed from the
                // groups table for group.
                if (parentGroup != null) {
                    parent = parentGroup
                } else {
                    parent = writer.parent
                    if (parent < 0) {
                        parent = writer.parentOf(writer.groups, group)
                    }
                }
                // Without a dataIndex, the data position is the writer's current slot minus the
                // group's first data index, plus any recorded source-information offset. For
                // example, slot 12, data index 9 and offset 2 give 5. A missing map or a missing
                // entry counts as offset 0.
                if (dataIndex == null) {
                    val slot = writer.currentSlot -
                        writer.dataIndex(writer.groups, writer.groupIndexToAddress(group))
                    val offsets = writer.sourceInformationMap
                    val entry = if (offsets != null) offsets.get(group) as SlotOffset? else null
                    val offset = entry?.offset ?: 0
                    data = slot + offset
                }
                var current = group
                // Each recorded group is paired with data, which then becomes that group's anchor
                // for the parent recorded next. The walk climbs through parentOf until it passes
                // the topmost group.
                while (current >= 0) {
                    collector.add(writer.groupInfo(current), data)
                    data = writer.anchor(current)
                    if (parent >= 0) {
                        val next = writer.parentOf(writer.groups, parent)
                        current = parent
                        parent = next
                        continue
                    }
                    current = parent
                }
                return collector.entries as ArrayList<*>
            }
            return emptyList<Any?>()
        }

        /**
         * Builds a request directly from the template and applies only the capture intent, frame
         * rate and custom options, with no targets, stabilization or JPEG settings. A null device
         * yields null.
         */
        @JvmStatic
        @Throws(CameraAccessException::class)
        fun createTemplateRequest(
            captureConfig: CaptureSetup,
            cameraDevice: CameraDevice?,
            availableDynamicRangeProfiles: CaptureIntentOverrides
        ): CaptureRequest? {
            var captureRequest: CaptureRequest? = null
            if (cameraDevice != null) {
                val templateType = captureConfig.templateType
                CameraLogger.debug(
                    "Camera2CaptureRequestBuilder",
                    "template type = $templateType"
                )
                val builder = cameraDevice.createCaptureRequest(templateType)
                applyCaptureIntent(
                    builder,
                    templateType,
                    availableDynamicRangeProfiles
                )
                applyAeFpsRange(captureConfig, builder)
                applyConfigOptions(builder, captureConfig.implementationOptions)
                captureRequest = builder.build()
            }
            return captureRequest
        }
    }
}
