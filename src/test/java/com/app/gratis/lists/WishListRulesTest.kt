/*
 * Tests for the rules a wish list's name must keep. A new list needs a name. A name the member
 * already uses is refused even when it differs in case, as "kışlık" does from "Kışlık". A rename
 * to nothing is refused. Lists are seeded through the backend call only. The outcome is read from
 * the backend, and freshStart clears what Room kept, so the heart's behaviour depends only on this
 * test's lists.
 */
package com.app.gratis.lists

import android.content.DialogInterface
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.service.retterRequest.AddWishListRequest
import com.app.gratis.ui.favorite.FavoriteFragment
import com.selvovo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The checks wish lists rest on: a list needs a name, and a name the member already uses is refused. */
@RunWith(RobolectricTestRunner::class)
class WishListRulesTest {

    @Before
    fun startAsAGuest() {
        Members.signOut()
        // freshStart must follow the sign-out, and it runs before Program.start builds a new
        // favourite manager.
        Lists.freshStart()
    }

    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun aNewListNeedsANameThatTheMemberDoesNotUseYet() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        // The list exists only in the backend, so the app must fetch it before it can offer it.
        Members.call("User", uid, "addWishList", AddWishListRequest("Kışlık"), Any::class.java)

        // The app has no stored lists: the heart fetches the member's, then offers them.
        Lists.tapInRow(dashboard.window.decorView, R.id.item_product_root, "Papatya Günlük Şampuan 400 ml", R.id.fav_btn)
        // The negative button of the picker opens the dialog for a new list instead.
        Lists.press(Lists.dialog("Listeye Ekle"), DialogInterface.BUTTON_NEGATIVE)

        val empty = Lists.dialog("Yeni Liste Oluştur")
        // Nothing was typed, so the create button meets an empty name.
        Lists.press(empty)
        assertEquals("Liste Adı alanı boş bırakılamaz", ShadowToast.getTextOfLatestToast())

        Lists.tapInRow(dashboard.window.decorView, R.id.item_product_root, "Papatya Günlük Şampuan 400 ml", R.id.fav_btn)
        Lists.press(Lists.dialog("Listeye Ekle"), DialogInterface.BUTTON_NEGATIVE)
        val taken = Lists.dialog("Yeni Liste Oluştur")
        // Only the case differs from the existing name.
        Lists.typeIn(taken, "kışlık")
        Lists.press(taken)
        Screens.dialog { "Bu adla bir liste zaten var." in Screens.texts(it) }
        assertEquals(listOf("Kışlık"), Lists.wishLists(uid).map { it.get("listName").asString })
        // The refused attempt also left the product out of the existing list.
        assertTrue(Lists.products(Lists.wishLists(uid).single()).isEmpty())
    }

    @Test
    fun aListCannotBeRenamedToNothing() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        Members.call("User", uid, "addWishList", AddWishListRequest("Yaz"), Any::class.java)
        Screens.tap(Lists.openProfile(dashboard), R.id.card_favorites)
        val favorites = Screens.waitFor<FavoriteFragment>(dashboard)
        assertTrue(Program.waitFor { "Yaz" in Program.texts(favorites.requireView()) })

        Screens.tap(favorites, R.id.edit_name_view)
        val rename = Lists.dialog("Liste Adını Düzenle")
        Lists.typeIn(rename, "")
        Lists.press(rename)
        assertEquals("Lütfen liste adı giriniz", ShadowToast.getTextOfLatestToast())
        // The refused rename left the stored name as it was.
        assertEquals("Yaz", Lists.wishLists(uid).single().get("listName").asString)
    }
}
