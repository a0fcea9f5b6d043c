/*
 * Runs one of five composable bodies behind one Function2, chosen by classId 0 to 3 plus a
 * catch-all branch. Branch 0 creates or reuses the map node through the composer's MapApplier and
 * pushes density, layout direction, content description, map properties, UI settings and click
 * listeners onto it. It then composes the caller's content with those click listeners provided.
 * Branches 1 to 3 forward to a navigation entry's or holder's content, and the last branch draws a
 * tinted dot icon. Each branch lets the composer skip its body when the changed flags allow.
 */
package app.map

import android.view.View

import androidx.compose.runtime.MutableState

import app.animation.AnimatedScope
import app.cloud.ComposeUpdater
import app.cloud.RuntimeComposer
import app.factories.FactoryFunction
import app.holder.ContentHolder
import app.lambda.ComposableBlock
import app.layout.ContentPadding
import app.lifecycle.MapLifecycleEffect
import app.material.IconComposable
import app.modifier.ModifierRoot
import app.navhost.ComposeDestination
import app.navhost.EntryContentHost
import app.navigation.BackStackEntry
import app.platform.PlatformLocals
import app.theme.AppColors
import app.ui.AppUtils
import app.unit.DisplayDensity
import app.unit.ViewDirection

import com.selvovo.android.R

/** Shared body of several composable lambdas; [classId] selects which one runs. */
class ComposeContentLambda(
    val classId: Int,
    val state: Any?,
    val content: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * state and content change meaning with classId: map settings and the map's inner content for
     * 0, an EntryContentHost and a BackStackEntry for 1, a ContentHolder and a ComposableBlock for
     * 2, a BackStackEntry and an AnimatedScope for 3, and a key plus the selection state for the
     * rest. Any wrong type throws ClassCastException. Every branch returns Unit.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        return when (classId) {
            0 -> {
                val composer = composerValue as RuntimeComposer
                val changed = (changedValue as Number).toInt()
                val settings = state as MapSettings
                val clickListenersState = settings.clickListeners
                // Skips only when the masked flags equal 2 and the composer may skip. For example,
                // changed = 2 gives 2 and 0xb = 2, so the body is skipped, while changed = 4 gives
                // 0 and the body runs.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-2039993954)
                    val applier = composer.applier
                    // The map and its view come from the applier, so this branch only works when
                    // composed under a MapApplier; any other applier makes this cast throw.
                    val mapApplier = applier as MapApplier
                    val map = mapApplier.map
                    val mapView: View = mapApplier.mapView
                    if (settings.mergeDescendants.value as Boolean) {
                        // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so the map
                        // view's children are hidden from accessibility services.
                        mapView.setImportantForAccessibility(4)
                    }
                    val density = composer.consume(PlatformLocals.localDensity) as DisplayDensity
                    val layoutDirection = composer.consume(PlatformLocals.localLayoutDirection) as ViewDirection
                    val factory = MapNodeFactory(settings, map, density, layoutDirection, 0)
                    composer.startReplaceableGroup(1886828752)
                    if (applier !is MapApplier) {
                        ComposeUpdater.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the map node group, creating the node on first composition.
                    composer.start(null, 125, 1, null)
                    composer.nodeExpected = true
                    // The factory is handed only to createNode, so it runs only while inserting. A
                    // reused node never sees it, which is why density and layout direction are
                    // also pushed through the setters below.
                    if (composer.inserting) {
                        composer.createNode(FactoryFunction(factory, 7))
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, density, MapNodeUpdaters.setDensity)
                    ComposeUpdater.set(composer, layoutDirection, MapNodeUpdaters.setLayoutDirection)
                    ComposeUpdater.set(composer, settings.contentDescription.value as String?, MapNodeUpdaters.setContentDescription)
                    if (settings.locationSource.value != null) {
                        throw ClassCastException()
                    }
                    // Each map property and UI setting is paired with a MapPropertySetter over the
                    // same map, using every index from 0 to 21 once. Each value is either read
                    // from settings or fixed to null, false or true.
                    ComposeUpdater.update(composer, null, MapPropertySetter(map, 16))
                    settings.properties()
                    val disabled = false
                    ComposeUpdater.update(composer, disabled, MapPropertySetter(map, 17))
                    settings.properties()
                    ComposeUpdater.update(composer, disabled, MapPropertySetter(map, 18))
                    ComposeUpdater.update(composer, settings.properties().isMyLocationEnabled, MapPropertySetter(map, 19))
                    settings.properties()
                    ComposeUpdater.update(composer, disabled, MapPropertySetter(map, 20))
                    settings.properties()
                    ComposeUpdater.update(composer, null, MapPropertySetter(map, 21))
                    settings.properties()
                    ComposeUpdater.update(composer, null, MapPropertySetter(map, 0))
                    ComposeUpdater.update(composer, settings.properties().mapType, MapPropertySetter(map, 1))
                    ComposeUpdater.update(composer, settings.properties().maxZoomPreference, MapPropertySetter(map, 2))
                    ComposeUpdater.update(composer, settings.properties().minZoomPreference, MapPropertySetter(map, 3))
                    ComposeUpdater.update(composer, settings.mapColorScheme.value as Int?, MapPropertySetter(map, 4))
                    ComposeUpdater.update(composer, settings.contentPadding.value as ContentPadding?, MapPropertySetter(map, 5))
                    settings.uiSettings()
                    val enabled = true
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 6))
                    settings.uiSettings()
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 7))
                    settings.uiSettings()
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 8))
                    ComposeUpdater.update(composer, settings.uiSettings().myLocationButtonEnabled, MapPropertySetter(map, 9))
                    settings.uiSettings()
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 10))
                    settings.uiSettings()
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 11))
                    settings.uiSettings()
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 12))
                    settings.uiSettings()
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 13))
                    ComposeUpdater.update(composer, settings.uiSettings().zoomControlsEnabled, MapPropertySetter(map, 14))
                    settings.uiSettings()
                    ComposeUpdater.update(composer, enabled, MapPropertySetter(map, 15))
                    // Reads the same clickListenersState that is provided to content below, so the
                    // node and the nested content share one source.
                    ComposeUpdater.set(composer, clickListenersState.value as MapClickListeners?, MapNodeUpdaters.setClickListeners)
                    // Groups close in reverse order of opening: end(true) closes the node group,
                    // then the two end(false) calls close the groups keyed 1886828752 and
                    // -2039993954. Dropping or reordering any of them leaves the groups
                    // unbalanced.
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                    MapLifecycleEffect.register(0, composer)
                    // The caller's content is composed last, outside the node group, with
                    // MapLocals.localClickListeners bound to the current listeners.
                    ComposeUpdater.provide(
                        MapLocals.localClickListeners.provides(clickListenersState.value as MapClickListeners?),
                        content as Function2<*, *, *>,
                        composer,
                        8,
                    )
                }
                Unit
            }
            1 -> {
                val composer = composerValue as RuntimeComposer
                // Composes the host's content for the captured BackStackEntry unless the flags
                // masked with 3 equal 2 and the composer may skip.
                if (((changedValue as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (state as EntryContentHost).content.invoke(content as BackStackEntry, composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = composerValue as RuntimeComposer
                if (((changedValue as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils.provideContent(state as ContentHolder, content as ComposableBlock, composer, 0)
                }
                Unit
            }
            3 -> {
                val composer = composerValue as RuntimeComposer
                val changed = (changedValue as Number).toInt()
                val entry = state as BackStackEntry
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The entry's destination must be a ComposeDestination; its content receives
                    // the captured AnimatedScope and the entry itself.
                    val destination = entry.destination
                    (destination as ComposeDestination).content.invoke(content as AnimatedScope, entry, composer, 0)
                }
                Unit
            }
            else -> {
                val composer = composerValue as RuntimeComposer
                val changed = (changedValue as Number).toInt()
                // With state "a" and the selection holding "a", the dot uses selectedColor; with
                // "b" it uses unselectedColor. A null key and a null selection also count as a
                // match.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The dot is tinted with the highlight color when its value is the selected one.
                    IconComposable.icon(
                        AppUtils.loadPainter(R.drawable.dot_icon, 0, composer),
                        "",
                        androidx.compose.foundation.layout.b_2.h(ModifierRoot.empty, 3, 0.0f, 2),
                        if ((content as MutableState<*>).value as String? == state as String?) AppColors.selectedColor
                        else AppColors.unselectedColor,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
