/*
 * Tests for the address book reached from the Other tab. Addresses are seeded directly with the
 * backend's upsertAddress call rather than through the form. The list screen is then compared with
 * them, and one removal is confirmed through its dialog. storedNames reads the names back from the
 * backend under a lock on the User instance. The second test removes an address behind the app's
 * back, so the app's own delete reaches an address that is gone.
 */
package com.app.gratis.lists

import backend.Backend
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import androidx.recyclerview.widget.RecyclerView
import com.app.gratis.ui.address.AddressFragment
import com.app.gratis.ui.address.AddressListAdapter
import com.app.gratis.ui.other.OtherFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The address book from the Other tab — the member's addresses, and removing one. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    @Before
    fun startAsAGuest() = Members.signOut()

    @After
    fun endAsAGuest() = Members.signOut()

    private fun address(uid: String, name: String, text: String): String {
        val form = mapOf(
            "addressName" to name, "firstName" to "Ayşe", "lastName" to "Yılmaz", "city" to "İstanbul",
            "district" to "Kadıköy", "neighborhood" to "Moda", "addressText" to text, "phoneNumber" to "5321234567"
        )
        // The answer is taken as a map whose "addresses" list holds every address, with the new
        // one last. Its id is returned for later backend calls.
        val (answer, error) = Members.call("User", uid, "upsertAddress", form, Any::class.java)
        // A refused seed fails the test at once instead of showing up later as a missing row.
        check(error == null) { "address refused: $error" }
        return ((answer as Map<*, *>)["addresses"] as List<*>).map { it as Map<*, *> }.last()["id"] as String
    }

    /**
     * The "addresses" array must exist; after the last removal it is expected to be empty, not
     * missing.
     */
    private fun storedNames(uid: String): List<String> = synchronized(Backend.store.instance("User", uid)!!) {
        Backend.store.instance("User", uid)!!.data.getAsJsonArray("addresses").map { it.asJsonObject.get("addressName").asString }
    }

    private fun openAddresses(dashboard: com.app.gratis.ui.dashboard.DashboardActivity): AddressFragment {
        // The tab is clicked through the bottom navigation's own item view, as a user taps it.
        dashboard.findViewById<android.view.View>(R.id.bottom_navigation)!!.findViewById<android.view.View>(R.id.nav_graph_other)!!.performClick()
        Screens.tap(Screens.waitFor<OtherFragment>(dashboard), R.id.addresses_card)
        return Screens.waitFor(dashboard)
    }

    @Test
    fun aMemberSeesTheAddressesAndRemovesOne() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        address(uid, "Ev", "Moda Caddesi No: 12 Daire 3")
        address(uid, "İş", "Rıhtım Sokak No: 5 Kat 2")

        val addresses = openAddresses(dashboard)
        val root = addresses.requireView()
        assertTrue(Program.waitFor {
            Program.texts(root).containsAll(listOf("Ev", "Ayşe Yılmaz", "Moda Caddesi No: 12 Daire 3", "Kadıköy / İstanbul"))
        })
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter keeps the order the addresses were added in.
        assertEquals(listOf("Ev", "İş"), (list.adapter as AddressListAdapter).currentList.map { it.addressName })

        // row matches only shown views, so the second address is scrolled into view before its
        // delete button is looked for.
        list.scrollToPosition(1)
        Lists.tapInRow(root, R.id.address_row, "İş", R.id.address_delete_btn)
        Lists.press(Lists.dialog("İş isimli adresi silmek istediğinize emin misiniz?"))
        assertTrue(Program.waitFor { storedNames(uid) == listOf("Ev") })
        assertTrue(Program.waitFor { "İş" !in Program.texts(root) && "Ev" in Program.texts(root) })
    }

    @Test
    fun removingAnAddressThatIsAlreadyGoneShowsTheBackendsError() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        val id = address(uid, "Yazlık", "Sahil Yolu No: 44 Bodrum Merkez")
        val addresses = openAddresses(dashboard)
        val root = addresses.requireView()
        assertTrue(Program.waitFor { "Yazlık" in Program.texts(root) })
        // Removed meanwhile elsewhere (e.g. at checkout on another device).
        Members.call("User", uid, "removeAddress", mapOf("addressId" to id), Any::class.java)

        Lists.tapInRow(root, R.id.address_row, "Yazlık", R.id.address_delete_btn)
        Lists.press(Lists.dialog("Yazlık isimli adresi silmek istediğinize emin misiniz?"))
        // The app must show the backend's not-found message in a dialog; the stored book stays
        // empty.
        Screens.dialog { "Adres bulunamadı." in Screens.texts(it) }
        assertEquals(emptyList<String>(), storedNames(uid))
    }
}
