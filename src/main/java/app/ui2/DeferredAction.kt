/*
 * Packs one of nine composable calls into a single Composer lambda. The type code picks the
 * function to call, and the three untyped slots carry its arguments, which are cast back to the
 * expected types only when the lambda is invoked. The two secondary constructors fix the code at 2
 * or 3 for the loading and list-layout renders. Every branch ignores the incoming changed value
 * and instead passes flags, with its lowest bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.display.DisplayState
import app.listing.ListLayoutHelper
import app.listing.LoadingModel
import app.pager.PagerUtils
import app.screens2.ScreenHelpers
import app.slider.SliderLayout
import app.slider.SliderState
import app.tabs.TabRowHost
import app.textinput.TextInputCallbacks
import app.ui.util.UiHelpers2
import app.viewpager.ViewPagerAdapter
import app.widgets.ChipGroup
import app.widgets.ListLayoutState
import kotlin.jvm.internal.Lambda
import ui.selection.TimeSource
import java.util.Arrays

/**
 * Implements Function2<Composer, Int, Unit> to wrap logic inside a Composable lambda.
 */
class DeferredAction(
    val flags: Int,
    val type: Int,
    val target: Any?,
    val viewModel: Any?,
    val content: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes type 2, so invoke renders ScreenHelpers.LoadingStateContent from the model, action and
     * callbacks held in the target, viewModel and content slots.
     */
    constructor(model: LoadingModel, action: qr.a_2, callbacks: TextInputCallbacks, flags: Int) :
        this(flags, 2, model, action, callbacks)

    /**
     * Fixes type 3, so invoke renders ListLayoutHelper.render with the same slot order.
     */
    constructor(state: ListLayoutState, action: qr.a_2, callbacks: TextInputCallbacks, flags: Int) :
        this(flags, 3, state, action, callbacks)

    override fun invoke(composer: Composer, changed: Int) {
        // A slot holding the wrong type for the chosen code fails with ClassCastException at
        // invoke time, not at construction.
        when(type) {
            0 -> GratisHelpers.renderGratis(target as DisplayState, viewModel as q2.p_2, content as ResponseParser, composer, updateChangedFlags(flags or 1))
            1 -> ErrorReceiver.bindScreen(target as TabState, viewModel as q2.p_2, content as qr.f, composer, updateChangedFlags(flags or 1))
            2 -> ScreenHelpers.LoadingStateContent(target as LoadingModel, viewModel as qr.a_2, q2.m_2.a, content as TextInputCallbacks, composer, updateChangedFlags(flags or 1))
            3 -> ListLayoutHelper.render(target as ListLayoutState, viewModel as qr.a_2, content as TextInputCallbacks, composer, updateChangedFlags(flags or 1))
            4 -> SliderLayout.render(target as SliderState, viewModel as q2.p_2, content as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1))
            // Here viewModel is passed uncast, so whatever value it holds reaches setContent as
            // is.
            5 -> (target as TabRowHost).setContent(viewModel, content as l2.c_2, composer, updateChangedFlags(flags or 1))
            6 -> PagerUtils.drawPage(target as qr.a_2, viewModel as ChipGroup, content as l2.c_2, composer, updateChangedFlags(flags or 1))
            7 -> {
                // The array is copied before binding, so bindItems receives a separate array
                // rather than the one stored in this lambda.
                val items = viewModel as Array<Any?>
                (target as ViewPagerAdapter).bindItems(Arrays.copyOf(items, items.size), content as qr.c_2, composer, updateChangedFlags(flags or 1))
            }
            else -> UiHelpers2.themedContainer(target as TimeSource, viewModel as q2.d_2, content as l2.c_2, composer, updateChangedFlags(flags or 1))
        }
    }
}
