/*
 * Navigates to the fixed route BARCODE_READER, which the nav graph must register.
 */
package app.ui.scanner

import androidx.navigation.NavController

/** Opens the barcode reader screen. */
fun openBarcodeScanner(navController: NavController) {
    navController.navigate("BARCODE_READER")
}
