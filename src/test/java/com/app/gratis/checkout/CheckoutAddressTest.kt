/*
 * Drives the first checkout step end to end. Each test starts the program, signs a member in,
 * saves addresses and fills the cart (through the backend or the product list), opens the cart and
 * taps its checkout button, then works the address fragment's views. Success is judged by
 * navigation to the shipping step and the parcelable arguments on its back stack entry. Failure is
 * judged by the toast or dialog shown and by the destination staying on the address step. The
 * member is signed out before and after each test, and the store drop-downs are read through
 * reflection on their items field.
 */
package com.app.gratis.checkout

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.lists.Lists
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterRequest.ItemsItem
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.checkout.address.CheckoutAddressFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.shoppingCart.ShoppingCartFragment
import com.app.gratis.utils.BasketManager
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The checkout's first step: from the cart's "Siparişi Tamamla" a member picks one of the
 * saved addresses (or a store to collect the order from) and goes on to the shipping step; and the
 * rules the step checks before it lets the member go on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class CheckoutAddressTest {

    @Before
    fun startAsAGuest() {
        // Runs before every test so that neither a member session nor a cart from an earlier test
        // is seen by the new application.
        Members.signOut()
        // As in the cart tests: each test runs a new application, so the last cart is forgotten.
        BasketManager.cartResponse.set(null)
    }

    @After
    fun endAsAGuest() = Members.signOut()

    private fun address(uid: String, name: String, text: String) {
        val form = mapOf(
            "addressName" to name, "firstName" to "Ayşe", "lastName" to "Yılmaz", "city" to "İstanbul",
            "district" to "Kadıköy", "neighborhood" to "Moda", "addressText" to text, "phoneNumber" to "5321234567"
        )
        // Stops the setup when the backend answers the address call with an error.
        check(Members.call("User", uid, "upsertAddress", form, Any::class.java).second == null)
    }

    /**
     * A member with [addresses] saved and one product in the cart (added from a product list, or
     * else straight into the backend's cart), on the checkout's first step.
     */
    private fun checkout(vararg addresses: Pair<String, String>, fromList: Boolean = false): Pair<DashboardActivity, CheckoutAddressFragment> {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        // As in the cart tests: the dashboard reloads the member's cart after login.
        check(Program.waitFor { dashboard.viewModel.basketManager.cartData.value?.cartSummary != null })
        // A condition that never holds makes this wait its full half second before addresses and
        // cart are written.
        Program.waitFor(500) { false }
        for ((name, text) in addresses) address(uid, name, text)
        if (fromList) {
            // Adding through the app's list brings the dashboard's own cart data to one product;
            // the else branch changes only the backend cart.
            val list = Screens.openCategory(dashboard, "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
            val rows = list.binding!!.rvRecommended
            waitUntil("the list's rows") { rows.findViewHolderForAdapterPosition(0) != null }
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.product_add_button)!!.performClick()
            waitUntil("the product in the cart") { dashboard.viewModel.basketManager.cartData.value?.cartSummary?.productCount == 1 }
        } else {
            // The result pair of this call is not checked.
            Members.call("Cart", uid, "addToCart", AddToCartRequest(items = listOf(ItemsItem(1, "101"))), GetCartResponse::class.java)
        }

        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val cart = screen<ShoppingCartFragment>(dashboard)
        // The button is tapped only once it is enabled.
        waitUntil("the checkout button") { cart.binding!!.checkoutButton.isEnabled }
        cart.binding!!.checkoutButton.performClick()
        // screen is inferred as the address fragment from the return type.
        return dashboard to screen(dashboard)
    }

    /** The arguments the shipping step was opened with. */
    private fun nextStep(dashboard: DashboardActivity): Bundle {
        val nav = Screens.navController(dashboard)
        waitUntil("the shipping step") { nav.currentDestination?.id == R.id.checkoutShippingFragment }
        // Arguments of the back stack's top entry, which are the ones the shipping destination was
        // created with.
        return nav.currentBackStackEntry!!.arguments!!
    }

    /**
     * The bundle's class loader is set first so that the parcelable can be rebuilt as
     * AddressesItem. The key-only getParcelable is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.address(key: String): AddressesItem? = apply { classLoader = AddressesItem::class.java.classLoader }.getParcelable(key)

    @Test
    fun aMemberPicksASavedAddressAndGoesOn() {
        val (dashboard, step) = checkout("Ev" to "Moda Caddesi No: 12 Daire 3", "İş" to "Rıhtım Sokak No: 5 Kat 2", fromList = true)
        val binding = step.binding!!
        // The default (first) address is the delivery and billing address at first.
        Screens.waitForTexts(step.requireView(), "Teslimat Adresi", "Ev\nAyşe Yılmaz\nModa Caddesi No: 12 Daire 3\nModa Kadıköy / İstanbul\n5321234567")

        binding.tvChangeAddress.performClick()
        var picker: AlertDialog? = null
        waitUntil("the address picker") {
            // The newest showing dialog is taken as the picker; the wait ends once its recycler
            // has bound a second row.
            picker = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } as? AlertDialog
            picker?.findViewById<RecyclerView>(R.id.addressRecycler)?.findViewHolderForAdapterPosition(1) != null
        }
        // Row 1 is the second saved address, "İş".
        picker!!.findViewById<RecyclerView>(R.id.addressRecycler)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("İş as the delivery address") { binding.tvShippingAddress.text.startsWith("İş") }

        binding.btnContinue.performClick()
        val args = nextStep(dashboard)
        // address follows the picked row, while savedAddress stays on the default "Ev".
        assertEquals("İş", args.address("address")!!.addressName)
        assertEquals("Ev", args.address("savedAddress")!!.addressName)
        // The cart argument carries the single product added from the list.
        assertEquals(1, (args.apply { classLoader = GetCartResponse::class.java.classLoader }.getParcelable<GetCartResponse>("cart"))!!.cartSummary!!.productCount)
    }

    /** A member with no saved address, on a fresh start: the home page has put the stores in Room. */
    @Test
    fun aMemberCollectsTheOrderFromAStore() {
        // No addresses are saved, so the step opens on the new-address form.
        val (dashboard, step) = checkout()
        val binding = step.binding!!
        waitUntil("the new-address form") { binding.layoutNewAddress.isShown }

        binding.storeBtn().performClick()
        // Three cities are expected from the stores the home page stored.
        waitUntil("the store cities") { binding.storeLayout.isShown && binding.spinnerStoreCity.itemCount() == 3 }
        binding.spinnerStoreCity.selectItemByIndex(1) // Ankara, İstanbul, İzmir
        waitUntil("the towns of İstanbul") { binding.spinnerStoreTown.itemCount() == 1 }
        binding.spinnerStoreTown.selectItemByIndex(0)
        waitUntil("the Kadıköy store") { binding.rvStores.findViewHolderForAdapterPosition(0) != null }
        // The store is chosen by clicking the row's selectStoreRoot view, not the row itself.
        binding.rvStores.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectStoreRoot)!!.performClick()
        // "Siz" is checked, so the member collects it: the name and phone come from the profile.
        waitUntil("the collector") { !binding.etStoreFirstName.text.isNullOrEmpty() && binding.etStorePhone.text.startsWith("0 (5") }

        binding.btnContinue.performClick()
        // For a pickup, the address argument is built from the store: its id becomes the address
        // id, and its city and town become city and district.
        val address = nextStep(dashboard).address("address")!!
        assertEquals("S001", address.id)
        assertEquals("İstanbul", address.city)
        assertEquals("Kadıköy", address.district)
    }

    @Test
    fun withoutASavedAddressContinueChecksTheNewAddressForm() {
        val (_, step) = checkout()
        val binding = step.binding!!
        waitUntil("the new-address form") { binding.layoutNewAddress.isShown }
        binding.btnContinue.performClick()
        // With the whole form empty, the address-name check is the first to fail.
        waitUntil("the form's error") { ShadowToast.getTextOfLatestToast() == "Lütfen adres ismi alanını kontrol ediniz." }
        // The failed check keeps the app on the address destination.
        assertEquals(R.id.checkoutAddressFragment, Screens.navController(step.requireActivity() as DashboardActivity).currentDestination?.id)
    }

    @Test
    fun aNewAddressTheBackendRefusesShowsItsErrorAndAGoodOneIsSavedAndPicked() {
        val (_, step) = checkout()
        val binding = step.binding!!
        waitUntil("the new-address form") { binding.layoutNewAddress.isShown }
        binding.etAddressTitle.setText("Ev")
        binding.etFirstName.setText("Ayşe")
        binding.etLastName.setText("Yılmaz")
        binding.etPhone.setText("5321234567")
        binding.spinnerCity.pick("İstanbul")
        binding.spinnerDistrict.pick("Kadıköy")
        binding.spinnerNeighborhood.pick("Moda")
        // Two words, no digits: the form takes it, the backend wants 10 characters at least.
        binding.etAddress.setText("Moda Cad")
        binding.btnContinue.performClick()
        waitUntil("the backend's error") {
            // The backend's message shows in a dialog, so every showing dialog's decor view is
            // searched for the text.
            ShadowDialog.getShownDialogs().any { it.isShowing && "Adres en az 10 karakter olmalıdır." in Program.texts(it.window!!.decorView) }
        }
        // Every dialog is dismissed so the old error cannot satisfy or block the later waits.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        binding.etAddress.setText("Moda Caddesi Kalamış Sokağı")
        Program.waitFor(1000) { false } // a second tap right after the first is ignored
        binding.btnContinue.performClick()
        // After a successful save the form hides and the saved address becomes the delivery
        // address.
        waitUntil("the saved address as the delivery address") {
            binding.currentAddLayout.isShown && binding.tvShippingAddress.text.startsWith("Ev\nAyşe Yılmaz\nModa Caddesi Kalamış Sokağı")
        }
        assertEquals(false, binding.layoutNewAddress.isShown)
    }

    @Test
    fun aStorePickupNeedsACityAndAStore() {
        val (dashboard, step) = checkout("Ev" to "Moda Caddesi No: 12 Daire 3")
        val binding = step.binding!!
        Screens.waitForTexts(step.requireView(), "Teslimat Adresi")
        binding.storeBtn().performClick()
        // Tapped with no city chosen, so the first check to fail is the city one.
        binding.btnContinue.performClick()
        waitUntil("the city error") { ShadowToast.getTextOfLatestToast() == "Lütfen Mağaza Bul için İl seçin." }

        waitUntil("the store cities") { binding.spinnerStoreCity.itemCount() == 3 }
        binding.spinnerStoreCity.selectItemByIndex(1)
        waitUntil("the towns of İstanbul") { binding.spinnerStoreTown.itemCount() == 1 }
        binding.spinnerStoreTown.selectItemByIndex(0)
        // The phone is filled from the profile, so after the next tap the only thing missing is a
        // store.
        waitUntil("the collector") { binding.etStorePhone.text.startsWith("0 (5") }
        Program.waitFor(1000) { false } // a second tap right after the first is ignored
        binding.btnContinue.performClick()
        waitUntil("the store error") { ShadowToast.getTextOfLatestToast() == "Lütfen teslimat için bir mağaza seçin" }
        assertEquals(R.id.checkoutAddressFragment, Screens.navController(dashboard).currentDestination?.id)
    }

    /**
     * Found by id in the binding's root view; the !! fails the test when the view is absent.
     */
    private fun databinding.FragmentCheckoutAddressBinding.storeBtn(): View = root.findViewById(R.id.storeBtn)!!

    /**
     * Reads the drop-down's items field by reflection and casts it to a list.
     */
    private fun com.skydoves.powerspinner.PowerSpinnerView.items(): List<*> =
        javaClass.getDeclaredField("items").apply { isAccessible = true }.get(this) as List<*>

    /**
     * Used by the waits on the city and town lists.
     */
    private fun com.skydoves.powerspinner.PowerSpinnerView.itemCount(): Int = items().size

    /** Waits for [text] among the drop-down's items and picks it. */
    private fun com.skydoves.powerspinner.PowerSpinnerView.pick(text: String) {
        // Waits until the item has loaded, so indexOf below never gives -1.
        waitUntil("$text to pick") { text in items() }
        selectItemByIndex(items().indexOf(text))
    }
}
