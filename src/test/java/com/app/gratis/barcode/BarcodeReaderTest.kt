/*
 * Opens the barcode reader from the home page's camera button and feeds codes through the scanner
 * view's scan call, with no camera frames. A known code must navigate to the product detail
 * destination with its id arguments. An unknown code must show the not-found panel while the
 * scanner keeps previewing, and the panel's button returns home. openScanner grants the camera
 * permission before starting, so the reader starts its preview without a prompt.
 */
package com.app.gratis.barcode

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.screen
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.search.Screens.waitUntil
import com.app.gratis.ui.barcodeReader.BarcodeReaderFragment
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.mainpage.MainPageFragment
import com.selvovo.android.R
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home page's camera button opens the barcode reader; a scanned code is looked up with
 * Search.getProductWithBarcode and its product's detail opens. A code no product has shows the
 * "not found" panel and the scanner reads again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class BarcodeReaderTest {

    private fun openScanner(): Pair<DashboardActivity, ZXingScannerView> {
        // Granting CAMERA through the application's shadow lets the reader start previewing with
        // no permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val dashboard = Program.start()
        val home = screen<MainPageFragment>(dashboard)
        home.binding!!.cameraImage.performClick()
        val reader = screen<BarcodeReaderFragment>(dashboard)
        val scanner = reader.requireView().findViewById<ZXingScannerView>(R.id.scanner_view)!!
        // Codes are fed only once the preview is running.
        waitUntil("the camera") { scanner.isPreviewing }
        return dashboard to scanner
    }

    @Test
    fun scanningAProductsBarcodeOpensItsDetail() {
        val (dashboard, scanner) = openScanner()

        // The product page (ui/productDetail) may not be in the build yet: the test stops at the
        // navigation to it, a blank screen standing in for a page class that is missing.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val factory = host.childFragmentManager.fragmentFactory
        // Any class the host cannot instantiate becomes a plain Fragment. Navigation to the
        // product detail destination then completes, and only the destination and its arguments
        // are checked.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { factory.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }

        // scan returns true when the code reached the reader.
        assertTrue(scanner.scan("869000000103"))

        val nav = Screens.navController(dashboard)
        waitUntil("product detail") { nav.currentDestination?.id == R.id.productDetailFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        // The scanned code belongs to product 103, which is passed both as id and as productId.
        assertEquals("103", args.getString("id"))
        assertEquals("103", args.getString("productId"))
        // isFavorite arrives true for this product.
        assertTrue(args.getBoolean("isFavorite"))
    }

    @Test
    fun aCodeNoProductHasShowsNotFoundAndScansAgain() {
        val (dashboard, scanner) = openScanner()
        val reader = screen<BarcodeReaderFragment>(dashboard)

        assertTrue(scanner.scan("4006381333931"))
        // While the lookup runs, the scanner delivers nothing more.
        assertFalse(scanner.scan("4006381333931"))
        // Waits for the panel that names the scanned code in quotes.
        waitForTexts(reader.requireView(), "\"4006381333931\" için sonuç bulunamamıştır.")
        // The scanner is previewing again, ready for the next code.
        assertTrue(scanner.isPreviewing)

        // "Continue shopping" goes back to the home page.
        Screens.tap(reader.requireView(), "Alışverişe Devam Et")
        screen<MainPageFragment>(dashboard)
        // Home must be the current navigation destination, not just a shown fragment.
        assertEquals(R.id.mainPageFragment, Screens.navController(dashboard).currentDestination?.id)
    }
}
