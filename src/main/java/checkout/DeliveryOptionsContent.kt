/*
 * Draws the checkout delivery step: a scrollable column holding the delivery type selector, then
 * the store or online section picked by deliveryType, then a spacer, with the bottom bar fading in
 * over it. The state holders are read during composition, so changes to deliveryType,
 * isButtonEnabled or isVisible recompose the parts that read them.
 */
package checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bottombar.CheckoutBottomBar
import app.modifiers.verticalScrollWithIndicator
import app.navigation.Navigator
import app.onlinedelivery.OnlineDeliverySection
import app.selector.DeliveryTypeSelector
import app.storedelivery.StoreDeliverySection
import unnamed.DeliveryType

class DeliveryOptionsContent(
    private val scrollState: ScrollState,
    private val viewModel: CheckoutViewModel,
    private val navigator: Navigator,
    private val hasExtraSpace: Boolean,
    private val deliveryType: MutableState<DeliveryType>,
    private val isButtonEnabled: State<Boolean>,
    private val isVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The Box stacks the bottom bar on top of the scrolling column rather than below it, so
        // content would sit under the bar without the trailing spacer.
        Box {
            Column(Modifier.verticalScrollWithIndicator(scrollState)) {
                DeliveryTypeSelector(viewModel)
                // Only the section for the current type is composed; switching type removes the
                // other section from composition along with its remembered state.
                when (deliveryType.value) {
                    DeliveryType.STORE -> StoreDeliverySection(viewModel, navigator)
                    DeliveryType.ONLINE -> OnlineDeliverySection(viewModel, navigator)
                }
                // Leaves room below the content for the bottom bar
                Spacer(
                    Modifier.height(
                        if (hasExtraSpace && isButtonEnabled.value) {
                            // With hasExtraSpace true and the button enabled this gives 174.dp,
                            // with the button disabled 146.dp, and with hasExtraSpace false 84.dp
                            // whatever the button state.
                            174.dp
                        } else if (hasExtraSpace) {
                            146.dp
                        } else {
                            84.dp
                        }
                    )
                )
            }
            // The bar fades in and out over 300 ms each way; the spacer height ignores isVisible,
            // so the scroll room stays the same whether or not the bar shows.
            AnimatedVisibility(
                visible = isVisible.value,
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 300)),
            ) {
                CheckoutBottomBar(viewModel)
            }
        }
    }
}
