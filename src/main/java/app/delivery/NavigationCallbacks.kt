/*
 * One-argument lambda used in many roles, picked by kind: navigation option builders, list keys,
 * animated transitions, view-model initializers, JSON descriptor building and string formatting.
 * Each instance is cast to the function type its caller expects, and its argument is cast without
 * checks. A kind paired with the wrong argument type therefore throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.delivery

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import app.checkout2.ModuleProviders
import app.defaults.ModuleOptions
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.GratisCardContents
import com.selvovo.android.core.client.models.ImageUrl
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.Store
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import unnamed.ReasonCode

class NavigationCallbacks(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> Unit
        2 -> {
            val builder = value as NavOptionsBuilder
            // Pops back to DELIVERY and keeps it, because kind 3 sets inclusive to false. Single
            // top avoids stacking a second copy, and restoreState brings back saved state.
            builder.popUpTo("DELIVERY", NavigationCallbacks(3) as PopUpToBuilder.() -> Unit)
            builder.launchSingleTop = true
            builder.restoreState = true
        }
        3 -> {
            (value as PopUpToBuilder).inclusive = false
        }
        4 -> Unit
        // The !! throws NullPointerException for an address with no id.
        5 -> (value as Address).addressId!!
        6 -> {
            val builder = value as NavOptionsBuilder
            builder.popUpTo("DELIVERY", NavigationCallbacks(7) as PopUpToBuilder.() -> Unit)
            builder.launchSingleTop = true
            builder.restoreState = true
        }
        7 -> {
            (value as PopUpToBuilder).inclusive = false
        }
        // Kinds 8, 9 and 12 and every unlisted kind return the string unchanged, for use as a key.
        8 -> value as String
        9 -> value as String
        10 -> (value as Store).storeId
        11 -> (value as ImageUrl).fileUrl
        12 -> value as String
        // Kinds 13 and 23 are view-model initializers that build their object from a
        // SavedStateHandle made from the creation extras.
        13 -> r8.a_2((value as CreationExtras).createSavedStateHandle())
        14 -> (value as NavBackStackEntry).id
        15 -> {
            val destination = (value as AnimatedContentTransitionScope<NavBackStackEntry>).targetState.destination as ComposeNavigator.Destination
            // no destination in the hierarchy supplies its own transform
            for (parent in destination.hierarchy) {
            }
            null
        }
        // Kinds 16 and 17 give 300 ms fade-in and fade-out transitions.
        16 -> fadeIn(tween(300))
        17 -> fadeOut(tween(300))
        18 -> {
            // Stores the first FAQ entry, or null when the list is null or empty.
            ModuleOptions.defaultOptions.value = (value as GratisCardContents).gratisCardFaqModel?.firstOrNull()
        }
        19 -> {
            // Adds one element per JsonElement subtype. Each descriptor is deferred, so it is
            // looked up only when first used.
            val builder = value as ClassSerialDescriptorBuilder
            builder.element("JsonPrimitive", defer(ModuleProviders(5) as () -> SerialDescriptor))
            builder.element("JsonNull", defer(ModuleProviders(6) as () -> SerialDescriptor))
            builder.element("JsonLiteral", defer(ModuleProviders(7) as () -> SerialDescriptor))
            builder.element("JsonObject", defer(ModuleProviders(8) as () -> SerialDescriptor))
            builder.element("JsonArray", defer(ModuleProviders(9) as () -> SerialDescriptor))
        }
        20 -> {
            // Formats one map entry: key "a" with element 1 gives "a":1. printQuoted quotes and
            // escapes the key, and the element is appended through its toString.
            val (key, element) = value as Map.Entry<String, JsonElement>
            buildString {
                printQuoted(key)
                append(':')
                append(element)
            }
        }
        21 -> Unit
        // Maps a ReasonCode to its meaning.
        22 -> (value as ReasonCode).meaning
        23 -> t8.b_2((value as CreationExtras).createSavedStateHandle())
        24 -> {
            (value as NavOptionsBuilder).restoreState = true
        }
        25 -> {
            // Returns the parent only when this destination is the parent's start destination.
            // With id 5 and parent start 5 it returns the parent, and with parent start 7 it
            // returns null. Kind 26 is identical.
            val destination = value as NavDestination
            val parent = destination.parent
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }
        26 -> {
            val destination = value as NavDestination
            val parent = destination.parent
            if (parent != null && parent.startDestinationId == destination.id) parent else null
        }
        27 -> (value as NavDestination).id
        28 -> (value as SearchProduct).id
        else -> value as String
    }
}
