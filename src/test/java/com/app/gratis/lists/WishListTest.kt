/*
 * Wish-list tests run end to end. In the first, a member with no lists taps a product's heart on
 * the home page; the app asks for a name, then makes the list with that product. A second heart
 * tap then offers the list. In the second test the list and its products are seeded through
 * backend calls. The favourites screen is then used to rename the list, drop a product and delete
 * the list. Each step is checked in the backend's stored User instance and on screen, after
 * freshStart clears Room.
 */
package com.app.gratis.lists

import android.view.View
import com.app.gratis.Program
import com.app.gratis.account.Members
import com.app.gratis.account.Screens
import com.app.gratis.service.retterRequest.AddFavoriteRequest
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

/**
 * Adding a product to a wish list, or making a list for it, from the home page's heart, and
 * the favourites screen from the profile hub: browse, rename, remove, delete.
 */
@RunWith(RobolectricTestRunner::class)
class WishListTest {

    @Before
    fun startAsAGuest() {
        Members.signOut()
        Lists.freshStart()
    }

    @After
    fun endAsAGuest() = Members.signOut()

    @Test
    fun aMemberMakesAListFromTheHomePageHeartThenAddsAnotherProductToIt() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        val root = dashboard.window.decorView

        // No lists yet: the heart asks for a new list's name.
        Lists.tapInRow(root, R.id.item_product_root, "Papatya Günlük Şampuan 400 ml", R.id.fav_btn)
        val create = Lists.dialog("Yeni Liste Oluştur")
        Lists.typeIn(create, "Saç Bakımım")
        Lists.press(create)
        // Creation is asynchronous, so this waits until exactly one list exists, holding only
        // product 101.
        assertTrue(Program.waitFor { Lists.wishLists(uid).singleOrNull()?.let { Lists.products(it) } == listOf("101") })
        assertEquals("Saç Bakımım", Lists.wishLists(uid).single().get("listName").asString)

        // Now the heart offers the list.
        Lists.tapInRow(root, R.id.item_product_root, "Papatya Bebek Şampuanı 250 ml", R.id.fav_btn)
        val pick = Lists.dialog("Listeye Ekle")
        assertTrue("Saç Bakımım" in Screens.texts(pick))
        Lists.press(pick)
        // The product added second, 111, is stored before 101.
        assertTrue(Program.waitFor { Lists.products(Lists.wishLists(uid).single()) == listOf("111", "101") })
        assertTrue(Program.waitFor { ShadowToast.getTextOfLatestToast() == "Ürün favori listesine eklendi" })
    }

    @Test
    fun aMemberBrowsesRenamesPrunesAndDeletesAList() {
        val dashboard = Program.start()
        val uid = Lists.logIn(dashboard)
        // The member's list, made through the cloud client as the home page's heart makes it.
        val (made, _) = Members.call("User", uid, "addWishList", AddWishListRequest("Hediyeler"), Any::class.java)
        // The addWishList answer lists the member's wish lists; the single one's listId is taken.
        val listId = (made as Map<*, *>).let { (it["wishLists"] as List<*>).map { l -> l as Map<*, *> }.single()["listId"] as String }
        // Two products go in through the backend, so the screen must load them rather than rely on
        // a local copy.
        listOf("107", "109").forEach { Members.call("User", uid, "addFavoriteProduct", AddFavoriteRequest(listId, it), Any::class.java) }

        Screens.tap(Lists.openProfile(dashboard), R.id.card_favorites)
        val favorites = Screens.waitFor<FavoriteFragment>(dashboard)
        val root = favorites.requireView()
        assertTrue(Program.waitFor {
            // Besides the list name, the header shows the product count and the names of both
            // products.
            Program.texts(root).containsAll(listOf("Hediyeler", "2 ürün listeleniyor", "Lavinya Mat Ruj Kırmızı", "Lavinya Çiçek Bahçesi Kadın Parfümü 50 ml"))
        })

        // Rename.
        Screens.tap(favorites, R.id.edit_name_view)
        val rename = Lists.dialog("Liste Adını Düzenle")
        Lists.typeIn(rename, "Doğum Günü")
        Lists.press(rename)
        assertTrue(Program.waitFor { Lists.wishLists(uid).single().get("listName").asString == "Doğum Günü" })
        assertTrue(Program.waitFor { "Doğum Günü" in Program.texts(root) })

        // The heart of a row takes the product out of the list.
        Lists.tapInRow(root, R.id.favorite_row, "Lavinya Mat Ruj Kırmızı", R.id.favorite_checkbox)
        assertTrue(Program.waitFor { Lists.products(Lists.wishLists(uid).single()) == listOf("109") })
        // The row and the header count must both update, from 2 to 1.
        assertTrue(Program.waitFor { "Lavinya Mat Ruj Kırmızı" !in Program.texts(root) && "1 ürün listeleniyor" in Program.texts(root) })

        // Delete the list: the empty view shows.
        Screens.tap(favorites, R.id.delete_view)
        Lists.press(Lists.dialog("Bu listeyi silmek istediğinizden emin misiniz?"))
        assertTrue(Program.waitFor { Lists.wishLists(uid).isEmpty() })
        // With no list left, the screen shows its empty view instead.
        assertTrue(Program.waitFor { favorites.requireView().findViewById<View>(R.id.empty_view)!!.isShown })
    }
}
