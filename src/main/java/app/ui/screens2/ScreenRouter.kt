/*
 * Registers composable destinations on a navigation graph, mapping each Screen route to the
 * content drawn for it, across three NavGraphBuilder extension functions that are used while a
 * navigation graph is being built. Destinations that need input read it from their back-stack
 * entry by key through NavigationArgs.getBundleString, using the private constants below as keys.
 * A separate composable shows one line of text that animates whenever its value changes.
 */
package app.ui.screens2

import androidx.compose.animation.AnimatedContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.gratis.compose.renderCatalogueHeader
import app.gratis.helpers.GratisComposeHelpers
import app.helpers.CommonUtils
import app.invoice.InvoiceSection
import app.navigation.NavigationArgs
import app.operations.OperationResultsScreen
import app.payment.PaymentSection
import app.receive.ReceiveUtils
import app.screens2.ContactFormScreen
import app.screens2.ContactUsScreen
import app.shop.widgets.orderProcessTitle
import app.store.MoreScreen
import app.ui.helpers2.ClarificationSection
import app.ui.theme.FontSizes
import app.ui.theme.TextColor
import app.ui.theme.defaultTextStyle
import app.ui.web.ScreenTitle
import app.util4.StoreUiUtils

/**
 * These keys must match the argument names declared in the matching Screen route patterns, or the
 * lookup for that argument will not find it.
 */
private const val ARG_UP_URL = "url"
private const val ARG_TITLE = "title"
private const val ARG_ORDER_ID = "orderId"
private const val ARG_TRACKING_NUMBER = "trackingNumber"
private const val ARG_INVOICE_URL = "invoiceUrl"

// Single-line text that animates between successive values.
@Composable
fun AnimatedSingleLineText(value: String) {
    // The transition is keyed on value, so only a changed string animates; with maxLines 1 and
    // Ellipsis, long text is cut with an ellipsis rather than wrapped.
    AnimatedContent(targetState = value) { text ->
        Text(
            text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = defaultTextStyle().copy(fontSize = FontSizes.regular).copy(color = TextColor),
        )
    }
}

internal fun NavGraphBuilder.defineAppChromeRouter() {
    composable(Screen.Catalogue.route) { GratisComposeHelpers.CbotDataHost() }
    // Both url and title come from this entry's arguments, so the Control route has to carry both
    // keys.
    composable(Screen.Control.route) { backStack ->
        ScreenTitle(
            url = NavigationArgs.getBundleString(backStack, ARG_UP_URL),
            title = NavigationArgs.getBundleString(backStack, ARG_TITLE),
        )
    }
    composable(Screen.MemberHome.route) {
        PaymentSection()
    }
    composable(Screen.PaymentComplete.route) { backStack ->
        orderProcessTitle(NavigationArgs.getBundleString(backStack, ARG_ORDER_ID))
    }
    composable(Screen.YourConfirmations.route) {
        ReceiveUtils.ReceiveScreen()
    }
    composable(Screen.TheContract.route) {
        CommonUtils.showSalesContractScreen()
    }
    // The invoice screen gets two separate arguments from the same back-stack entry, the tracking
    // number and the invoice URL.
    composable(Screen.YourInvoice.route) { backStack ->
        InvoiceSection(
            trackingNumber = NavigationArgs.getBundleString(backStack, ARG_TRACKING_NUMBER),
            invoiceUrl = NavigationArgs.getBundleString(backStack, ARG_INVOICE_URL)
        )
    }
}

internal fun NavGraphBuilder.defineAboutRouter() {
    composable(Screen.ContactUs.route) {
        ContactUsScreen()
    }
    composable(Screen.CreateInsurance.route) { renderCatalogueHeader() }
    // EducationNetwork and EducationInfo render the same user agreement content and differ only by
    // route.
    composable(Screen.EducationNetwork.route) { StoreUiUtils.showUserAgreement() }
    composable(Screen.EducationInfo.route) { StoreUiUtils.showUserAgreement() }
    composable(Screen.StoreMoreScreen.route) { MoreScreen() }
    composable(Screen.ContactForm.route) { ContactFormScreen() }
}

internal fun NavGraphBuilder.defineWebViewRouter() {
    composable(Screen.ClarificationNetwork.route) { ClarificationSection() }
    composable(Screen.ClarificationResults.route) { OperationResultsScreen() }
}
