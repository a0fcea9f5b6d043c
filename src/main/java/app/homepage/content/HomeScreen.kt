/*
 * Builds the home page inside a box layout node holding a clickable surface, an optional email
 * verification section and the chatbot overlay. The box node is opened with startReusableNode,
 * created or reused depending on whether the composer is inserting, and configured through the
 * NodeSetters. The final end(true) closes it, so all children are emitted between those calls.
 * Each callback is kept in the composer's remembered slots and rebuilt only when one of its inputs
 * changes or no value is stored yet.
 */
package app.homepage.content

import app.ui.screens2.ActionRunner
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.t0_2
import chatbot.ChatbotUi
import com.selvovo.android.core.client.models.HomePage
import app.ui.home.CoroutineScope
import layout.BoxLayouts
import navigation.Navigator
import node.NodeSetters
import runtime.Composables
import app.cloud.Composer
import app.cloud.MutableState
import runtime.RememberMarkers
import runtime.State
import surfaces.Surfaces
import app.auth3.Alignments
import app.auth3.EmptyModifier
import app.auth3.Modifiers
import app.ui.helpers2.UiHelpers
import unnamed.NodeHelpers

class HomeScreen(
    val callbacks: Navigator,
    val viewModel: ProductGroupViewModel,
    titleState: MutableState<*>,
    productsState: MutableState<*>,
    bannerState: MutableState<*>,
    otherState: MutableState<*>,
    val gateHidden: Boolean,
    val gateValue: Boolean?,
    val preferences: SharedPreferences,
    val scope: CoroutineScope,
    val context: Context,
    val gateState: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The mutable states are kept only as read-only State.
     */
    val titleState: State<*> = titleState
    val productsState: State<*> = productsState
    val bannerState: State<*> = bannerState
    val otherState: State<*> = otherState

    override fun invoke(pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val page = pageArg as HomePage
        val composer = composerArg as Composer
        val statuses = page.homepageContentStatuses

        // Box layout node holding the home content.
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false)
        val keyHash = Composables.compositeKeyHash(composer)
        val localMap = composer.currentLocalMap()
        val modifier = Modifiers.materialize(composer, EmptyModifier.INSTANCE)
        val factory = NodeSetters.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Composables.setNodeValue(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
        Composables.setNodeValue(composer, localMap, NodeSetters.SET_LOCALS)
        val setKeyHash = NodeSetters.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Composables.setNodeValue(composer, modifier, NodeSetters.SET_MODIFIER)

        val nav = callbacks
        val navChanged = composer.changedInstance(nav)
        val model = viewModel
        // Combining with or rather than || runs every changed and changedInstance check on each
        // pass, so the composer always sees the same sequence of comparisons whatever the earlier
        // results.
        val pageChanged = navChanged or composer.changedInstance(model) or
            composer.changed(statuses) or composer.changedInstance(page)
        val title = titleState
        val titleChanged = pageChanged or composer.changed(title)
        val products = productsState
        val productsChanged = titleChanged or composer.changed(products)
        val banners = bannerState
        val bannersChanged = productsChanged or composer.changed(banners)
        val other = otherState
        val anyChanged = bannersChanged or composer.changed(other)
        var click = composer.rememberedValue()
        val empty = RememberMarkers.EMPTY
        // One flag covers the navigator, view model, statuses, page and all four states; a change
        // in any of them rebuilds the HomeScreenLambda with all of them.
        if (anyChanged || click === empty) {
            val lambda = HomeScreenLambda(nav, model, statuses, page, title, products, banners, other)
            composer.updateRememberedValue(lambda)
            click = lambda
        }
        Surfaces.ClickableSurface(null, null, null, null, null, null, false, click as (Any?) -> Any?, composer, 0, 255)

        // Both branches open a replace group with its own key and close it with end(false), so the
        // group structure stays balanced whether or not the verification section is shown.
        if (!gateHidden) {
            composer.startReplaceGroup(1868878782)
            val gate = gateState
            val state = gate.value as Boolean
            val prefs = preferences
            val prefsChanged = composer.changedInstance(prefs)
            var emailValue = composer.rememberedValue()
            if (prefsChanged || emailValue === empty) {
                emailValue = t0_2(prefs, 10)
                composer.updateRememberedValue(emailValue)
            }
            val onEmail = emailValue as () -> Any?
            val dismissChanged = composer.changedInstance(prefs) or
                composer.changedInstance(scope) or composer.changedInstance(context)
            var onDismiss = composer.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = ActionRunner(prefs, scope, context, gate)
                composer.updateRememberedValue(onDismiss)
            }
            UiHelpers.VerificationEmailSection(
                gateValue, state, true, onEmail, onDismiss as () -> Any?, composer, 384, 0
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(1869264143)
            composer.end(false)
        }

        // The chatbot overlay comes last inside the box, after the gate group, and end(true) then
        // closes the node opened by startReusableNode.
        ChatbotUi.ChatbotOverlay(0, composer, null, nav)
        composer.end(true)
        return Unit
    }
}
