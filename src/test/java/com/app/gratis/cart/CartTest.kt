/*
 * Drives the cart through the app's screens and confirms each change by reading the backend's
 * stored cart lines directly. Most tests log a new member in through the basket button and seed
 * the cart with a direct addToCart call. They then open the cart screen and act on its rows,
 * coupon field, card button or buy-together dialog. After each step they wait until the backend
 * lines and the shown quantities agree. One test follows a guest's add through login to check that
 * the pending add still lands. Other tests follow the loyalty card's SMS flow from the cart and
 * from a product page. Prices match the rules test: 69,90 TL items and 29,90 TL shipping below 150
 * TL.
 */
package com.app.gratis.cart

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.utils.BasketManager
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.service.retterRequest.AddToCartRequest
import com.app.gratis.service.retterRequest.ItemsItem
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.login.LoginFragment
import com.app.gratis.ui.mainpage.MainPageFragment
import com.app.gratis.ui.productList.ProductListFragment
import com.app.gratis.ui.gratisCard.GratisCardFragment
import com.app.gratis.ui.productDetail.ProductDetailFragment
import com.app.gratis.ui.shoppingCart.BackProductDialog
import com.app.gratis.ui.shoppingCart.ShoppingCartAdapter
import com.app.gratis.ui.shoppingCart.ShoppingCartFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.app.gratis.account.Screens as Account

/**
 * Add to cart from a product list (a guest logs in first and the add goes on), the
 * cart screen (quantities, removing a product with a confirmation, emptying the cart), coupons,
 * the buy-together dialog and the loyalty card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class CartTest {

    @Before
    fun startAsAGuest() {
        // Signing out first makes the basket button lead to login in every test.
        Members.signOut()
        // The last cart the app saw is kept process-wide too; a new run starts without one.
        BasketManager.cartResponse.set(null)
    }

    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * Unlike the account tests' login, this one also waits for the dashboard to hold the member's
     * cart and then pauses.
     */
    private fun logIn(dashboard: DashboardActivity, email: String) {
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        val login = Account.waitFor<LoginFragment>(dashboard)
        Account.type(login, R.id.email_input, email)
        Account.type(login, R.id.password_input, Members.PASSWORD)
        Account.tap(login, R.id.login_button)
        check(Program.waitFor { Account.current(dashboard) is MainPageFragment && Account.storedProfileEmail(dashboard) == email })
        // The dashboard reloads the member's cart after login; the login screen goes home once it is in.
        check(Program.waitFor { dashboard.viewModel.basketManager.cartData.value?.cartSummary != null })
        // The predicate never holds, so this is a half-second pause after the cart arrives.
        Program.waitFor(500) { false }
    }

    /** The backend's cart lines of [uid] (product id to quantity). */
    private fun lines(uid: String) = backend.CartHandlers.lines(backend.Backend.store, uid)

    /** Taps "Sepete Ekle" on the list's row [position]. */
    private fun addFromList(list: ProductListFragment, position: Int) {
        // A row's view holder exists only once the list has laid it out, hence the wait.
        val recycler = list.binding!!.rvRecommended
        waitUntil("the list's rows") { recycler.findViewHolderForAdapterPosition(position) != null }
        // For a member this adds the product; for a guest it opens login instead.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.product_add_button)!!.performClick()
    }

    private fun openCart(dashboard: DashboardActivity): ShoppingCartFragment {
        dashboard.findViewById<View>(R.id.btn_basket)!!.performClick()
        // With a signed-in member the basket button opens the cart; the return type makes screen
        // wait for a ShoppingCartFragment.
        return screen(dashboard)
    }

    private fun rows(cart: ShoppingCartFragment): RecyclerView = cart.binding!!.recyclerView

    /**
     * Reads the adapter's current list, i.e. what the screen has submitted, whether or not the
     * rows are laid out.
     */
    private fun shownQuantities(cart: ShoppingCartFragment): List<Int?> =
        (rows(cart).adapter as ShoppingCartAdapter).currentList.map { it.qty }

    private fun row(cart: ShoppingCartFragment, position: Int, id: Int): View {
        waitUntil("row $position") { rows(cart).findViewHolderForAdapterPosition(position) != null }
        // Waits for the row's view holder, then returns its child with the given id.
        return rows(cart).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
    }

    private fun confirm() {
        var dialog: AlertDialog? = null
        waitUntil("a confirmation") {
            // Takes the latest showing dialog; one that is not a platform AlertDialog casts to
            // null and the wait goes on.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } as? AlertDialog
            dialog != null
        }
        // The positive button confirms the removal or the emptying.
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aMemberAddsFromAListAndChangesTheQuantityInTheCart() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        // The member's uid names both the cloud user and the backend cart.
        val uid = Members.rio.user!!.uid
        val list = Screens.openCategory(dashboard, "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
        addFromList(list, 0)
        // The backend holds exactly one 101 after the tap, so row 0 of this list is product 101.
        waitUntil("product 101 in the cart") { lines(uid) == listOf("101" to 1) }
        waitUntil("the cart badge's cart") { dashboard.viewModel.basketManager.cartData.value?.cartSummary?.productCount == 1 }

        // Kept by identity, to tell the badge's cart apart from the one the cart screen loads.
        val badgeCart = dashboard.viewModel.basketManager.cartData.value
        val cart = openCart(dashboard)
        waitUntil("one row") { shownQuantities(cart) == listOf(1) }
        // 69,90 TL, below free shipping: 29,90 TL shipping is added.
        Screens.waitForTexts(cart.requireView(), "Ödenecek Tutar (1 Ürün): ₺99,80")
        // The cart the screen asked for has come (the badge's cart shows first).
        waitUntil("the cart loaded") { dashboard.viewModel.basketManager.cartData.value !== badgeCart }

        // Plus raises the quantity by one; the backend line and the screen must both reach 2.
        row(cart, 0, R.id.number_plus_img).performClick()
        waitUntil("two of 101") { lines(uid) == listOf("101" to 2) && shownQuantities(cart) == listOf(2) }
        // 2 x 69,90 + 29,90 shipping = 169,70 TL.
        Screens.waitForTexts(cart.requireView(), "Ödenecek Tutar (2 Ürün): ₺169,70")
    }

    /** A guest's add leads to login, from a list row and from the product page; the page's add goes on after it. */
    @Test
    fun aGuestAddingToTheCartLogsInAndTheAddGoesOn() {
        val email = Members.member()
        val dashboard = Program.start()
        val list = Screens.openCategory(dashboard, "Saç Bakımı", "Tüm Saç Bakımı Ürünleri")
        addFromList(list, 0)
        // As a guest, the add from the list opens login instead of adding.
        Account.waitFor<LoginFragment>(dashboard)
        // Popping login returns to the list without logging in.
        Screens.navController(dashboard).popBackStack()

        Screens.waitForTexts(screen<ProductListFragment>(dashboard).requireView(), "Nehir Onarıcı Şampuan 500 ml")
        // Tapping the product's name opens its page.
        Screens.tap(screen<ProductListFragment>(dashboard).requireView(), "Nehir Onarıcı Şampuan 500 ml")
        val detail = screen<ProductDetailFragment>(dashboard)
        // The page's add button is used only after its tabs are set up.
        waitUntil("the product's tabs") { detail.binding!!.viewPager.adapter != null }
        detail.binding!!.cartButton.performClick()
        val login = Account.waitFor<LoginFragment>(dashboard)
        Account.type(login, R.id.email_input, email)
        Account.type(login, R.id.password_input, Members.PASSWORD)
        Account.tap(login, R.id.login_button)
        // After login only the page's pending add of 102 is in the member's cart, with quantity 1;
        // the list's earlier add left nothing.
        waitUntil("product 102 in the member's cart") {
            Members.rio.user?.uid?.let { lines(it) } == listOf("102" to 1)
        }
    }

    @Test
    fun aMemberRemovesAProductAndEmptiesTheCart() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        val uid = Members.rio.user!!.uid
        // Seeded through the backend before the cart screen opens, so the screen shows these lines
        // from its own load.
        Members.call("Cart", uid, "addToCart",
            AddToCartRequest(items = listOf(ItemsItem(1, "101"), ItemsItem(2, "103"), ItemsItem(1, "105"))),
            GetCartResponse::class.java)

        val cart = openCart(dashboard)
        waitUntil("three rows") { shownQuantities(cart) == listOf(1, 2, 1) }
        // Row 0 is 101; its delete button asks for confirmation first.
        row(cart, 0, R.id.shopping_item_delete_btn).performClick()
        confirm()
        // Only 101 goes; the other lines keep their order and quantities.
        waitUntil("101 removed") { lines(uid).map { it.first } == listOf("103", "105") && shownQuantities(cart) == listOf(2, 1) }

        // Emptying the cart also needs confirmation, after which the empty view shows.
        cart.binding!!.clearCartButton.performClick()
        confirm()
        waitUntil("an empty cart") { lines(uid).isEmpty() && cart.binding!!.emptyView.isShown }
    }

    @Test
    fun aWrongCouponShowsItsErrorAndAGoodOneLowersTheTotal() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        val uid = Members.rio.user!!.uid
        Members.call("Cart", uid, "addToCart", AddToCartRequest(items = listOf(ItemsItem(2, "109"))), GetCartResponse::class.java)

        val cart = openCart(dashboard)
        // 2 x 299,90 TL = 599,80 TL, shipped free.
        Screens.waitForTexts(cart.requireView(), "Ödenecek Tutar (2 Ürün): ₺599,80")
        cart.binding!!.couponEdit.setText("YANLIS")
        cart.binding!!.couponApplyButton.performClick()
        // The coupon error is shown on the cart screen itself.
        Screens.waitForTexts(cart.requireView(), "Kupon kodu geçersiz.")

        // The predicate never holds, so this is a pause between the two applies.
        Program.waitFor(700) { false }
        cart.binding!!.couponEdit.setText("GRATIS10")
        cart.binding!!.couponApplyButton.performClick()
        // GRATIS10 takes 10% off: 599,80 - 59,98 = 539,82 TL, and the applied code is named.
        Screens.waitForTexts(cart.requireView(), "Ödenecek Tutar (2 Ürün): ₺539,82", "Kupon uygulandı: GRATIS10")
        // The earlier coupon error is hidden once a coupon applies.
        assertTrue(!cart.binding!!.couponError.isShown)
    }

    /** From the cart: the member asks for a loyalty card and confirms it with the SMS code. */
    @Test
    fun aMemberCreatesALoyaltyCardWithTheSmsCode() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        val uid = Members.rio.user!!.uid
        Members.call("Cart", uid, "addToCart", AddToCartRequest(items = listOf(ItemsItem(1, "101"))), GetCartResponse::class.java)
        val cart = openCart(dashboard)
        waitUntil("one row") { shownQuantities(cart) == listOf(1) }

        // The card button sends the SMS and opens a dialog titled SMS ONAYI.
        cart.binding!!.createCardButton.performClick()
        var ask: AlertDialog? = null
        waitUntil("the SMS dialog") {
            // As in confirm, only a showing platform AlertDialog is taken, and here only one with
            // the SMS title.
            ask = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } as? AlertDialog
            ask != null && Program.texts(ask!!.window!!.decorView).contains("SMS ONAYI")
        }
        val profile = backend.Backend.store.instance("User", uid)!!.data.getAsJsonObject("profile")
        // The code is the one the backend recorded for the member's stored phone.
        val code = Members.smsCode(profile.get("phoneNumber").asString)!!
        // The code goes into the first input field of the dialog.
        editText(ask!!.window!!.decorView)!!.setText(code)
        ask!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil("the card-created dialog") {
            ShadowDialog.getShownDialogs().any { it.isShowing && Program.texts(it.window!!.decorView).contains("Gratis Kartınız oluşturuldu.") }
        }
        // The stored card number has 16 digits.
        assertTrue(profile.getAsJsonObject("gratisCard").get("cardNumber").asString.length == 16)
    }

    /** Taps the cart's "Birlikte Alınan Ürünler" and returns the dialog it opens. */
    private fun openBackProducts(dashboard: DashboardActivity, cart: ShoppingCartFragment): BackProductDialog {
        // The buy-together dialog is hosted by the nav host's child fragment manager, so it is
        // looked up there once its view exists.
        cart.binding!!.btcButton.performClick()
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        waitUntil("the buy-together dialog") {
            host.childFragmentManager.fragments.any { it is BackProductDialog && it.view != null }
        }
        return host.childFragmentManager.fragments.first { it is BackProductDialog } as BackProductDialog
    }

    private fun backProductRow(list: RecyclerView, position: Int): View {
        // Rows exist only after layout, hence the wait.
        waitUntil("buy-together row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The cart offers what is bought together with its products; one goes into the cart. */
    @Test
    fun aMemberAddsABuyTogetherProductFromTheDialog() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        val uid = Members.rio.user!!.uid
        Members.call("Cart", uid, "addToCart", AddToCartRequest(items = listOf(ItemsItem(1, "101"), ItemsItem(1, "105"))), GetCartResponse::class.java)
        val cart = openCart(dashboard)
        waitUntil("two rows") { shownQuantities(cart) == listOf(1, 1) }

        val dialog = openBackProducts(dashboard, cart)
        // Their categories' best sellers first, then the other products of their brands.
        Screens.waitForTexts(dialog.requireView(), "Birlikte Alınanlar", "Papatya Bebek Şampuanı 250 ml",
            "Bunlar da İlginizi Çekebilir", "Yıldız Hacim Veren Maskara")
        // Row 0 of tier 1 is 111; its add button puts one of it in the cart.
        backProductRow(dialog.binding()!!.tier1List, 0).findViewById<View>(R.id.cart_add_button)!!.performClick()
        waitUntil("111 in the cart") {
            // 111 is appended after the existing lines, and the screen shows the same three
            // quantities.
            lines(uid) == listOf("101" to 1, "105" to 1, "111" to 1) && shownQuantities(cart) == listOf(1, 1, 1)
        }
    }

    @Test
    fun aBuyTogetherProductOpensItsPage() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        val uid = Members.rio.user!!.uid
        Members.call("Cart", uid, "addToCart", AddToCartRequest(items = listOf(ItemsItem(1, "101"))), GetCartResponse::class.java)
        val cart = openCart(dashboard)
        waitUntil("one row") { shownQuantities(cart) == listOf(1) }

        val dialog = openBackProducts(dashboard, cart)
        // Tapping the row itself, not its add button, opens the product's page.
        backProductRow(dialog.binding()!!.tier1List, 0).performClick()
        val detail = screen<ProductDetailFragment>(dashboard)
        waitUntil("the page of 111") { Program.texts(detail.requireView()).contains("Papatya Bebek Şampuanı 250 ml") }
        // Opening the page removes the dialog.
        assertTrue(!dialog.isAdded)
    }

    /**
     * The loyalty card on the card screen, which the product page opens once its card flow ends: a wrong SMS
     * code is refused and asked again, the right one makes the card, which the screen then shows.
     */
    @Test
    fun aMemberMakesTheirCardFromAProductPageAndSeesItOnTheCardScreen() {
        val email = Members.member()
        val dashboard = Program.start()
        logIn(dashboard, email)
        val uid = Members.rio.user!!.uid
        // openFromHome reaches the product's page by its name from the home page.
        val detail = com.app.gratis.productDetail.DetailScreens.openFromHome(dashboard, "Papatya Bebek Şampuanı 250 ml")
        waitUntil("the product's tabs") { detail.binding!!.viewPager.adapter != null }

        // The card entry on the product page starts the card flow and opens its SMS code dialog.
        detail.binding!!.gratisCardLayout.performClick()
        val phone = backend.Backend.store.instance("User", uid)!!.data.getAsJsonObject("profile").get("phoneNumber").asString
        val ask = Account.dialog { editText(it.window!!.decorView) != null } as AlertDialog
        // 000000 is refused, and a fresh code dialog appears.
        editText(ask.window!!.decorView)!!.setText("000000")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The retry dialog is a different instance, so the refused one is excluded by identity.
        val again = Account.dialog { it !== ask && editText(it.window!!.decorView) != null } as AlertDialog
        editText(again.window!!.decorView)!!.setText(Members.smsCode(phone))
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The created notice is an appcompat AlertDialog with a Devam et button, which leads to
        // the card screen.
        val created = Account.dialog { it !== again && Account.texts(it).contains("Devam et") } as androidx.appcompat.app.AlertDialog
        created.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val card = screen<GratisCardFragment>(dashboard)
        // The card number is read back from the backend's stored profile.
        val number = backend.Backend.store.instance("User", uid)!!.data.getAsJsonObject("profile")
            .getAsJsonObject("gratisCard").get("cardNumber").asString
        // The screen masks the middle eight digits, so 1234567812345678 shows as 1234 **** ****
        // 5678.
        Screens.waitForTexts(card.requireView(), "Gratis Kart", number.take(4) + " **** **** " + number.takeLast(4))
        // With a card in place the create button is hidden.
        assertTrue(!card.binding!!.createCardButton.isShown)
    }

    /**
     * Depth-first search for the first EditText in a view tree, null when there is none.
     */
    private fun editText(view: View): android.widget.EditText? = when (view) {
        is android.widget.EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }
}
