/*
 * Renders the code-entry sections of the cart summary sheet, where a gift card or promotion code
 * is typed, applied through CartViewModel and then shown with a remove control. PaymentCodeSection
 * picks one of two near-identical layouts by kind. Both layouts read and write the same pair of
 * caller-owned MutableState values: the typed code and appliedState, which feeds the field's error
 * text. Both also observe the view model's LiveData for the cart summary and the applied code.
 * CartSummarySheetContent only forwards its arguments and the current summary value to
 * CartSummaryContent.
 */
package app.cart.summary

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummaryResponse

/**
 * Content for one payment-code section (gift card or promotion).
 */
class PaymentCodeSection(
    private val kind: SectionKind,
    private val state: CartViewModel,
    private val isVisible: Boolean,
    private val codeState: MutableState<String?>,
    private val appliedState: MutableState<String?>,
    private val onSubmit: () -> Unit,
) {
    /**
     * Must be called with an AnimatedVisibilityScope receiver, and it renders exactly one layout
     * chosen by kind.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The when is exhaustive over the two SectionKind values, so adding a kind fails to
        // compile until it gets a branch here.
        when (kind) {
            SectionKind.GIFT_CARD -> GiftCardContent()
            SectionKind.PROMOTION -> PromotionContent()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun GiftCardContent() {
        // This scope is tied to this composable and is handed to the view model's apply and remove
        // calls, so work started there is cancelled when the section leaves composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val isImeVisible = WindowInsets.isImeVisible
        // Holds null until the LiveData has a value, and any later value recomposes this function.
        val cartSummary by state.cartSummaryLiveData.observeAsState()
        // A non-null value shows the green checkmark in the field and is passed to removeGiftCard.
        val appliedGiftCard by state.appliedGiftCardLiveData.observeAsState()
        // Clear the entered code and its state whenever the section is hidden
        LaunchedEffect(isVisible) {
            // Both states belong to the caller, so without this reset a code typed before hiding
            // would reappear the next time the section opens.
            if (!isVisible) {
                codeState.value = null
                appliedState.value = null
            }
        }
        // Taller while the keyboard is shown
        val sectionHeight by animateDpAsState(if (isImeVisible) 406.dp else 306.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.ScreenPadding)
                .height(sectionHeight)
        ) {
            // Tapping the cross calls onSubmit without a ripple, and contentDescription is an
            // empty string.
            Icon(
                painter = painterResource(R.drawable.cross_icon),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.End)
                    .noRippleClickable { onSubmit() },
                tint = IconColors.Default
            )
            Text(
                text = stringResource(R.string.gift_card),
                style = Fonts.Title2.copy(fontSize = TextSizes.Default.title).copy(color = TextColors.Primary)
            )
            Spacer(modifier = Modifier.height(Dimens.ScreenPadding))
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.ScreenPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(2f)
                ) {
                    // The text is read straight from codeState, so each edit made in onValueChange
                    // recomposes this block.
                    val value = codeState.value
                    // The result is true for any non-empty code and false for both null and "",
                    // for example "ABC" gives true.
                    val applied = !value.isNullOrEmpty()
                    // Any edit clears appliedState, so a message about an earlier code disappears
                    // as soon as the user types.
                    TextFieldWithSupport(
                        value = codeState.value,
                        onValueChange = {
                            codeState.value = it
                            appliedState.value = null
                        },
                        placeholder = R.string.enter_card_number,
                        dataStateError = appliedState.value,
                        enableError = applied,
                        trailingIcon = if (appliedGiftCard != null) R.drawable.checkmark_icon else null,
                        trailingIconTint = Color(0xFF22C55E),
                        trailingIconTestTag = "addGiftCardNumberIcon",
                        testTag = "addGiftCardNumberInput",
                    )
                }
                // With weights 2 and 1, a row with 300 dp left after spacing gives 200 dp to the
                // field and 100 dp to this button.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Focus is cleared before applying so the field stops editing, and both states
                    // are passed along so the view model can update the code and its message.
                    PrimaryButton(
                        text = R.string.apply,
                        testTag = "addCardApplyBtn",
                        onClick = {
                            focusManager.clearFocus()
                            state.applyGiftCard(context, scope, appliedState, codeState)
                        }
                    )
                }
            }
            // The search stops at the first payment whose paymentType is exactly "GIFTCARD". If
            // the summary, its inner cartSummary or its payments is null, or no payment matches,
            // no row is drawn.
            val item = cartSummary?.cartSummary?.payments?.firstOrNull { it.paymentType == "GIFTCARD" }
            item?.let {
                // The row shows that payment's amountStr, and its trailing button passes the
                // observed applied gift card plus both states to removeGiftCard.
                AppButton(
                    text = it.amountStr,
                    trailingContent = {
                        RemoveCodeButton(
                            onClick = {
                                state.removeGiftCard(context, scope, appliedGiftCard, appliedState, codeState)
                            }
                        )
                    }
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun PromotionContent() {
        // Each line from here to the reset mirrors GiftCardContent but observes
        // appliedPromotionLiveData in place of the gift card data.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val cartSummary by state.cartSummaryLiveData.observeAsState()
        val appliedPromotion by state.appliedPromotionLiveData.observeAsState()
        val isImeVisible = WindowInsets.isImeVisible
        // Clear the entered code and its state whenever the section is hidden
        LaunchedEffect(isVisible) {
            // This reset does the same job as in the gift card layout, because the same
            // caller-owned states would otherwise keep stale text.
            if (!isVisible) {
                codeState.value = null
                appliedState.value = null
            }
        }
        // Taller while the keyboard is shown
        val sectionHeight by animateDpAsState(if (isImeVisible) 406.dp else 306.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.ScreenPadding)
                .height(sectionHeight)
        ) {
            Icon(
                painter = painterResource(R.drawable.cross_icon),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.End)
                    .noRippleClickable { onSubmit() },
                tint = IconColors.Default
            )
            Text(
                text = stringResource(R.string.promotion_code),
                style = Fonts.Title2.copy(fontSize = TextSizes.Default.title).copy(color = TextColors.Primary)
            )
            Spacer(modifier = Modifier.height(Dimens.ScreenPadding))
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.ScreenPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(2f)
                ) {
                    // The same rule applies here: any non-empty code enables the error display.
                    val value = codeState.value
                    val applied = !value.isNullOrEmpty()
                    // This field differs from the gift card one only in its placeholder, test tags
                    // and the checkmark, which here depends on appliedPromotion.
                    TextFieldWithSupport(
                        value = codeState.value,
                        onValueChange = {
                            codeState.value = it
                            appliedState.value = null
                        },
                        placeholder = R.string.enter_code_here,
                        dataStateError = appliedState.value,
                        enableError = applied,
                        trailingIcon = if (appliedPromotion != null) R.drawable.checkmark_icon else null,
                        trailingIconTint = Color(0xFF22C55E),
                        trailingIconTestTag = "addPromotionIcon",
                        testTag = "addPromotionInput",
                    )
                }
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Focus is cleared and then applyPromotion receives the context, the scope and
                    // both states.
                    PrimaryButton(
                        text = R.string.apply,
                        testTag = "addPromotionApplyBtn",
                        onClick = {
                            focusManager.clearFocus()
                            state.applyPromotion(context, scope, appliedState, codeState)
                        }
                    )
                }
            }
            // The removal row depends on showPromotionError's string, not on appliedPromotion.
            // When the summary is null, or the call returns null, the row is not shown.
            val error: String? = cartSummary?.let { CartSummaryUtils.showPromotionError(it) }
            error?.let {
                // The returned string becomes the row text, and its trailing button passes the
                // observed promotion and both states to removePromotion.
                AppButton(
                    text = it,
                    trailingContent = {
                        RemoveCodeButton(
                            onClick = {
                                state.removePromotion(context, scope, appliedPromotion, appliedState, codeState)
                            }
                        )
                    }
                )
            }
        }
    }
}

/**
 * Sheet content of the cart summary bottom sheet scaffold.
 */
class CartSummarySheetContent(
    private val checkoutViewModel: CheckoutViewModel,
    private val navigator: Navigator,
    private val isVisible: Boolean,
    private val scrollState: ScrollState,
    private val cartSummary: State<CartSummaryResponse?>,
) {
    @Composable
    fun ColumnScope.Content() {
        // The State is read during composition, so a new summary value recomposes this content.
        // Every other argument is passed through unchanged.
        CartSummaryContent(checkoutViewModel, cartSummary.value, navigator, isVisible, scrollState)
    }
}
