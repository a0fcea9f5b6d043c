/*
 * Compose UI for the store map: clustered store markers, a column of zoom buttons, a location
 * permission dialog, a top app bar and a store detail sheet. showClusterItems feeds items into a
 * cluster manager whose renderer draws a StoreBubble for each item, marked selected when its title
 * equals the selected item's title. Clicks go back to the caller, and StoreDetailsSheet later
 * matches the selected item's title against store names. The zoom buttons launch
 * cameraUpdateSuspendLambda on a remembered scope. Several composables take their slot content
 * from the top-level values at the end of the file.
 */
package app.store.map

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import app.ui2.b3_2

import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.clustering.rememberClusterManager
import com.google.maps.android.compose.clustering.rememberClusterRenderer
import com.selvovo.android.R
import com.selvovo.android.core.client.models.MapItem
import com.selvovo.android.core.client.models.Store

import app.map.h

import kotlinx.coroutines.launch

import app.review.ui.ScreenComposables

import app.ui.screens2.ComposableSlotContent

import theme.category_blue
import theme.category_dark_blue
import theme.map_button_background
import theme.map_button_corner_radius
import theme.map_cluster_border
import theme.map_cluster_content
import theme.map_spacing
import theme.sheet_background

/**
 * Round yellow badge with a border that shows the given text.
 */
@Composable
internal fun showErrorMessage(message: String) {
    // The fill is a fixed colour literal, while the content and border colours come from the
    // theme.
    Surface(
        modifier = androidx.compose.foundation.layout.c_2.g(Modifier, 56.dp),
        shape = CircleShape,
        color = Color(0xFFF9E400),
        contentColor = map_cluster_content,
        border = BorderStroke(4.dp, map_cluster_border),
    ) {
        Text(text = message)
    }
}

/**
 * Map marker for a store: the bubble background with the store icon, highlighted when selected.
 */
@Composable
internal fun StoreBubble(selected: Boolean) {
    // Modifier.paint sizes to the painter's intrinsic size by default, so the bubble drawable sets
    // the marker's size, and the icon is centred over it.
    Box(
        modifier = Modifier
            .paint(
                painter = painterResource(if (selected) R.drawable.store_bubble_selected else R.drawable.store_bubble_unselected),
                contentScale = n3.i_2.e,
            ),
        contentAlignment = q2.c_2.e,
    ) {
        // The tint switches along with the drawable, so a selected marker differs in both its
        // background and its icon colour.
        Icon(
            painter = painterResource(R.drawable.store_icon),
            contentDescription = "",
            modifier = Modifier.padding(bottom = map_spacing),
            tint = if (selected) category_blue else category_dark_blue,
        )
    }
}

/**
 * Clusters the given map items on the map, using an algorithm sized to the screen,
 * and reports clicks on single items.
 */
@OptIn(MapsComposeExperimentalApi::class)
@Composable
internal fun showClusterItems(
    items: List<MapItem>,
    item: MapItem?,
    onClusterItemClick: (MapItem) -> Unit,
) {
    val config = LocalConfiguration.current
    val screenHeight = config.screenHeightDp.dp
    val screenWidth = config.screenWidthDp.dp

    // The manager is nullable, so every use of it below is guarded.
    val clusterManager = rememberClusterManager<MapItem>()
    // A new algorithm is set on every recomposition, sized from the screen's dp values. For
    // example, a 411×891 dp screen gives NonHierarchicalViewBasedAlgorithm(411, 891).
    clusterManager?.setAlgorithm(
        NonHierarchicalViewBasedAlgorithm(screenWidth.value.toInt(), screenHeight.value.toInt()),
    )

    // Selection is by title only, so items that share a title all render as selected. A null item
    // matches only an item whose own title is null.
    val renderer = rememberClusterRenderer(
        clusterContent = clusterLabelLambda,
        clusterItemContent = { clusterItem ->
            StoreBubble(selected = clusterItem.itemTitle == item?.itemTitle)
        },
        clusterManager = clusterManager,
    )

    // The listener is reinstalled after each successful composition, so it always calls the latest
    // onClusterItemClick. Returning false leaves the click unconsumed, so the map's default marker
    // handling still runs.
    SideEffect {
        clusterManager ?: return@SideEffect
        clusterManager.setOnClusterItemClickListener { clickedItem ->
            onClusterItemClick(clickedItem)
            false
        }
    }
    // The renderer is assigned only when it differs from the current one, and the step is skipped
    // while the remembered renderer is still null.
    SideEffect {
        if (clusterManager?.renderer != renderer) {
            clusterManager?.renderer = renderer ?: return@SideEffect
        }
    }

    // Nothing is clustered until the manager exists.
    if (clusterManager != null) {
        Clustering(items = items, clusterManager = clusterManager)
    }
}

/**
 * Column with the two zoom buttons of the map.
 */
@Composable
fun MapZoomControls(
    modifier: Modifier,
    mapController: h,
) {
    // The scope is tied to this composable, so a camera update still running is cancelled if the
    // controls leave composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(map_spacing),
        horizontalAlignment = q2.c_2.j0,
    ) {
        // The first button passes kind 0, which uses transaction 1. The second passes 1, which
        // uses transaction 2. Both buttons share the same rounded background and 56.dp sizing.
        IconButton(
            onClick = { coroutineScope.launch { cameraUpdateSuspendLambda(0, mapController) } },
            modifier = androidx.compose.foundation.layout.c_2.g(
                Modifier.background(
                    color = map_button_background,
                    shape = RoundedCornerShape(map_button_corner_radius),
                ),
                56.dp,
            ),
            content = storeBubbleLambda,
        )
        IconButton(
            onClick = { coroutineScope.launch { cameraUpdateSuspendLambda(1, mapController) } },
            modifier = androidx.compose.foundation.layout.c_2.g(
                Modifier.background(
                    color = map_button_background,
                    shape = RoundedCornerShape(map_button_corner_radius),
                ),
                56.dp,
            ),
            content = zoomInLambda,
        )
    }
}

/**
 * Dialog asking whether to go on to the location permission or to close it and show the map.
 */
@Composable
fun LocationPermissionDialog(
    closeDialogAndInitMap: () -> Unit,
    proceedToLocationPermission: () -> Unit,
) {
    // Dismissing from outside the dialog runs the same callback as Cancel, so the map is set up
    // unless OK is chosen.
    AlertDialog(
        onDismissRequest = { closeDialogAndInitMap() },
        confirmButton = {
            TextButton(onClick = proceedToLocationPermission) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = closeDialogAndInitMap) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = mapOverlayLambda,
        text = sheetContentLambda,
    )
}

/**
 * Top app bar for the store screens, with colours from b3_2.A. The back arrow calls navigateUp and
 * the close icon calls popBackStack, both on the passed controller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StoreNavHost(
    navController: NavHostController,
    modifier: Modifier,
) {
    val colors = b3_2.A(x2.p_2.g)

    TopAppBar(
        title = navHostLambda,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        colors = colors,
    )
}

/**
 * Bottom sheet with the store whose name matches the selected map item's title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreDetailsSheet(
    visible: Boolean,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    item: MapItem?,
    stores: List<Store>,
    context: Context,
) {
    // The store is looked up on every composition by exact equality between its name and the
    // item's title. If several stores share a name, the first wins. With no item or no match, the
    // sheet stays hidden even when visible is true.
    val selectedStore = stores.firstOrNull { it.name == item?.itemTitle }
    if (visible && selectedStore != null) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = androidx.compose.foundation.layout.c_2.l(Modifier),
            sheetState = sheetState,
            containerColor = sheet_background,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // The sheet body shows only the matched store's name.
            Text(text = selectedStore.name)
        }
    }
}

/**
 * These are shared slot contents for the composables above. Each is created once, when the file's
 * top-level values are initialised, by l2.c_2 from a fixed key and a ComposableSlotContent or
 * ScreenComposables instance.
 */
val clusterLabelLambda = l2.c_2(1189050646, ComposableSlotContent(7), false)
val storeBubbleLambda = l2.c_2(-1610034089, ScreenComposables(5), false)
val zoomInLambda = l2.c_2(977681024, ScreenComposables(6), false)
val clusterPanelLambda = l2.c_2(-1052837141, ComposableSlotContent(8), false)
val permissionDialogLambda = l2.c_2(-544058327, ComposableSlotContent(9), false)
val mapOverlayLambda = l2.c_2(1913984708, ScreenComposables(7), false)
val sheetContentLambda = l2.c_2(-2126593181, ScreenComposables(8), false)
val navHostLambda = l2.c_2(-1106540035, ScreenComposables(9), false)
val listItemLambda = l2.c_2(-480475842, ScreenComposables(10), false)
val emptyStateLambda = l2.c_2(-1653525361, ScreenComposables(11), false)
