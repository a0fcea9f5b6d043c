/*
 * Finds the NavigationEventDispatcherOwner for the current composition. A value provided through
 * dispatcherOwnerKey wins; otherwise it searches view tags upward from LocalView.
 */
package ui.navigation

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.navigationevent.NavigationEventDispatcherOwner
import com.selvovo.android.R
import viewtree.ViewTreeParents

internal object NavigationDispatcherLookup {

    /**
     * Defaults to null, so the view-tree search runs when no owner is provided.
     */
    val dispatcherOwnerKey = staticCompositionLocalOf<NavigationEventDispatcherOwner?> { null }

    // Without a provided owner, walks up the view tree looking for one stored as a view tag.
    @Composable
    fun findNavigationEventDispatcherOwner(): NavigationEventDispatcherOwner? {
        dispatcherOwnerKey.current?.let { return it }

        val view = LocalView.current
        // Starts at the current view itself and stops when a parent is not a View. The first
        // tagged view wins, and the result is null if none is tagged.
        return generateSequence(view) { currentView ->
            ViewTreeParents.getParentOrDisjointParent(currentView) as? View
        }
            .mapNotNull { currentView ->
                currentView.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavigationEventDispatcherOwner
            }
            .firstOrNull()
    }
}
