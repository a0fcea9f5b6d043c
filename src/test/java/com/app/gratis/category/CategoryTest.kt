/*
 * Walks from the bottom navigation's categories tab down two CategoryFragment levels to a
 * ProductListFragment, checking the texts shown at each level. Both levels use the same fragment
 * class, so the test waits for the current screen to change before it looks up the second level.
 */
package com.app.gratis.category

import android.view.View
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.tap
import com.app.gratis.search.Screens.texts
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.category.CategoryFragment
import com.app.gratis.ui.productList.ProductListFragment
import com.selvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's categories tab lists the top categories; a category opens its
 * sub-categories under an "all products" entry, and a sub-category opens its products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class CategoryTest {

    @Test
    fun browsingACategoryOpensTheProductsOfItsSubCategory() {
        val dashboard = Program.start()
        tap(dashboard.findViewById<View>(R.id.bottom_navigation)!!, "Kategoriler")
        val top = screen<CategoryFragment>(dashboard)
        waitForTexts(top.requireView(), "Saç Bakımı", "Cilt Bakımı", "Makyaj", "Parfüm")

        tap(top.requireView(), "Saç Bakımı")
        // Without this wait, screen<CategoryFragment> could return the top level again. The wait
        // requires a different current fragment whose view already exists.
        waitUntil("the hair care level") { Screens.current(dashboard) !== top && Screens.current(dashboard)?.view != null }
        val hair = screen<CategoryFragment>(dashboard)
        waitForTexts(hair.requireView(), "Tüm Saç Bakımı Ürünleri", "Şampuan", "Saç Kremi")

        tap(hair.requireView(), "Şampuan")
        val list = screen<ProductListFragment>(dashboard)
        // Waits for exactly three bound rows before reading texts. The filter then keeps only the
        // names that contain the word, dropping the rows' other texts.
        waitUntil("three rows") { list.binding!!.rvRecommended.childCount == 3 }
        assertEquals(
            listOf("Papatya Günlük Şampuan 400 ml", "Nehir Onarıcı Şampuan 500 ml", "Papatya Bebek Şampuanı 250 ml"),
            texts(list.binding!!.rvRecommended).filter { it.contains("Şampuan") }
        )
        // A sub-category passes its name, not a number, as the list's categoryTag.
        assertEquals("Şampuan", list.args.categoryTag)
    }
}
