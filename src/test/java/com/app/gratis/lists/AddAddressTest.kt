/*
 * Tests for the address form check both the screens and the backend's stored User instance. A
 * newly logged-in member opens the empty form from the profile's address book and fills the names,
 * the phone and three pickers, then the address text. The pickers are chained. Cities must have
 * loaded before the city is picked, and each later picker offers its options only after the pick
 * above it. Each test signs out before and after, so no member stays signed in for the next test.
 */
package com.app.gratis.lists

import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.ui.addAddress.AddAddressFragment
import com.app.gratis.ui.address.AddressFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.google.gson.JsonObject
import com.selvovo.android.R
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The address form, from the profile's address book — add, edit, its checks. */
@RunWith(RobolectricTestRunner::class)
class AddAddressTest {

    /**
     * A member left signed in by an earlier test would change the first screens Program.start
     * shows.
     */
    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    /**
     * The instance is locked while its addresses are copied, and each address is deep-copied, so
     * later backend writes cannot change what a test compares. A missing array counts as an empty
     * book.
     */
    private fun stored(uid: String): List<JsonObject> = synchronized(Backend.store.instance("User", uid)!!) {
        Backend.store.instance("User", uid)!!.data.getAsJsonArray("addresses")?.map { it.asJsonObject.deepCopy() } ?: emptyList()
    }

    /** A new member's empty address book, then its add button: the empty form. */
    private fun openEmptyForm(dashboard: DashboardActivity): AddAddressFragment {
        Screens.tap(Lists.openProfile(dashboard), R.id.card_address)
        Screens.tap(Screens.waitFor<AddressFragment>(dashboard), R.id.new_address_button)
        return Screens.waitFor(dashboard)
    }

    /** Taps the picker, waits for its list ([options]) to open and picks [name] in it. */
    private fun pick(form: AddAddressFragment, pickerId: Int, options: () -> List<String>, name: String) {
        val picker = Screens.view<PowerSpinnerView>(form, pickerId)
        // It is clicked only when closed, so a repeated pick does not toggle an open list shut.
        if (!picker.isShowing) picker.performClick()
        // The options fill in asynchronously after the picker above is set. The wait holds until
        // the name is offered and the list is open, and it fails with the options seen so far.
        check(Program.waitFor { name in options() && picker.isShowing }) { "$name is not offered: ${options()}" }
        // The index is looked up at pick time, from the same list the wait just checked.
        picker.selectItemByIndex(options().indexOf(name))
    }

    private fun fill(form: AddAddressFragment, phone: String, addressText: String) {
        Screens.type(form, R.id.initial_focus_input, "Ayşe")
        Screens.type(form, R.id.surname_input, "Yılmaz")
        Screens.type(form, R.id.info_text, phone)
        Screens.type(form, R.id.address_name_input, "Ev")
        // The city list loads on its own after the form opens, and an empty list would make the
        // first pick fail.
        check(Program.waitFor { form.cities.isNotEmpty() })
        pick(form, R.id.city_picker, { form.cities }, "İstanbul")
        pick(form, R.id.town_picker, { form.towns }, "Kadıköy")
        pick(form, R.id.district_picker, { form.districts }, "Moda")
        Screens.type(form, R.id.address_detail_input, addressText)
    }

    /**
     * Toasts come asynchronously, so the latest toast text is polled for [text] as a substring.
     * The Boolean result feeds assertTrue.
     */
    private fun toast(text: String) = Program.waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.contains(text) == true }

    @Test
    fun aMemberAddsAnAddressAndEditsIt() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        val form = openEmptyForm(dashboard)
        fill(form, "5321234567", "Moda Caddesi No: 12 Daire 3")
        // Ten digits typed show with a leading 0 and spacing, yet the phone is stored as the bare
        // digits.
        assertEquals("0 (532) 123 45 67", Screens.view<android.widget.EditText>(form, R.id.info_text).text.toString())
        Screens.tap(form, R.id.submit_button)

        val list = Screens.waitFor<AddressFragment>(dashboard)
        assertTrue(Program.waitFor {
            Program.texts(list.requireView()).containsAll(listOf("Ev", "Ayşe Yılmaz", "Moda Caddesi No: 12 Daire 3", "Kadıköy / İstanbul"))
        })
        val saved = stored(uid).single()
        // The member's only address is stored as the default.
        assertEquals(listOf("Moda", "5321234567", "true"), listOf("neighborhood", "phoneNumber", "default").map { saved.get(it).asString })

        // Edit: the form opens filled; a new name is saved on the same address.
        Lists.tapInRow(list.requireView(), R.id.address_row, "Ev", R.id.address_update_btn)
        // The edit form is loaded from the saved address; the pickers fill in later, hence the
        // wait below.
        val edit = Screens.waitFor<AddAddressFragment>(dashboard)
        assertEquals("Ayşe", Screens.view<android.widget.EditText>(edit, R.id.initial_focus_input).text.toString())
        assertTrue(Program.waitFor {
            listOf(R.id.city_picker, R.id.town_picker, R.id.district_picker)
                .map { Screens.view<android.widget.TextView>(edit, it).text.toString() } == listOf("İstanbul", "Kadıköy", "Moda")
        })
        Screens.type(edit, R.id.address_name_input, "Evim")
        Screens.tap(edit, R.id.submit_button)
        assertTrue(toast("Adresiniz Başarıyla Güncellendi"))
        val again = Screens.waitFor<AddressFragment>(dashboard)
        assertTrue(Program.waitFor { "Evim" in Program.texts(again.requireView()) })
        // Still a single address, with the same id: the edit replaced the name in place and added
        // nothing.
        assertEquals(listOf(saved.get("id").asString to "Evim"), stored(uid).map { it.get("id").asString to it.get("addressName").asString })
    }

    @Test
    fun theFormChecksItsFieldsAndShowsTheBackendsRefusal() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        val form = openEmptyForm(dashboard)

        // On a wholly empty form, the first name is the check that fires.
        Screens.tap(form, R.id.submit_button)
        assertTrue(toast("Ad alanı boş bırakılamaz."))

        // This phone does not start with 5, so the form's format check refuses it; the short
        // address text is not checked here.
        fill(form, "4321234567", "Ata Cad 5")
        // A waitFor whose condition never holds only sleeps for its 700 ms.
        Program.waitFor(700) { false } // a second tap right after the first one is ignored
        Screens.tap(form, R.id.submit_button)
        assertTrue(toast("Telefon numaranız 0(5**) *** ** ** formatında olmalıdır"))

        // The form lets a short address text through; the backend refuses it, and the form stays.
        Screens.type(form, R.id.info_text, "5321234567")
        Program.waitFor(700) { false } // a second tap right after the first one is ignored
        Screens.tap(form, R.id.submit_button)
        assertTrue(toast("Adres en az 10 karakter olmalıdır."))
        // The refusal keeps the form open, with nothing added to the backend.
        assertTrue(Screens.current(dashboard) is AddAddressFragment)
        assertEquals(emptyList<JsonObject>(), stored(uid))
    }
}
