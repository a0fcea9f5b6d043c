/*
 * Turns an integer kind into one navigation step on the captured navigator, so it can serve as a
 * no-argument callback. Most kinds call z_2.e with a route name, null and 6, and others use
 * AppUtils.navigateWithPopUp or navigateToOtp. Several routes are reached from more than one kind.
 * Every kind returns Unit except 20, which returns a new a0_2 without navigating.
 */
package app.ui4

import app.settings2.AppUtils
import q8.a0_2
import q8.z_2

/** Navigation actions selected by [kind]. */
class NavigateAction(
    val navigator: z_2,
    val kind: Int
) : () -> Any {

    /**
     * Kinds outside 0..28 fall to else, which goes to PROFILE through navigateWithPopUp, just as
     * kinds 0, 6, 9 and 15 do.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> AppUtils.navigateWithPopUp(navigator, "PROFILE")
            1 -> z_2.e(navigator, "ADD_ADDRESS", null, 6)
            2 -> z_2.e(navigator, "ADD_ADDRESS", null, 6)
            3 -> z_2.e(navigator, "DELIVERY_PRELIMINARY_FORM", null, 6)
            4 -> z_2.e(navigator, "DELIVERY_CONTRACT", null, 6)
            5 -> z_2.e(navigator, "DELIVERY_EXPLANATORY", null, 6)
            6 -> AppUtils.navigateWithPopUp(navigator, "PROFILE")
            7 -> AppUtils.navigateWithPopUp(navigator, "MY_ADDRESSES")
            8 -> AppUtils.navigateWithPopUp(navigator, "ACCOUNT_AND_SETTINGS")
            9 -> AppUtils.navigateWithPopUp(navigator, "PROFILE")
            10 -> z_2.e(navigator, "HOME", null, 6)
            11 -> z_2.e(navigator, "CANCEL_ORDER_POLICY", null, 6)
            12 -> z_2.e(navigator, "STORES", null, 6)
            13 -> z_2.e(navigator, "RETURNS_PRODUCTS_AND_COMPLAINTS", null, 6)
            14 -> z_2.e(navigator, "RETURN_ORDER_POLICY", null, 6)
            15 -> AppUtils.navigateWithPopUp(navigator, "PROFILE")
            16 -> z_2.e(navigator, "DELIVERY_CITY_SELECTION", null, 6)
            17 -> z_2.e(navigator, "DELIVERY_DISTRICT_SELECTION", null, 6)
            18 -> z_2.e(navigator, "DELIVERY_STORE_SELECTION", null, 6)
            19 -> {
                val cb = navigator.f
                // Kind 19 does not navigate: f.e gets true only when g is set and b() is above 1,
                // so with b() at 1 it gets false even when g is true.
                val enabled = navigator.g && navigator.b() > 1
                cb.e(enabled)
            }
            // This early return skips the shared return of Unit at the end.
            20 -> return a0_2()
            21 -> z_2.e(navigator, "HOME", null, 6)
            22 -> z_2.e(navigator, "HOME", null, 6)
            23 -> z_2.e(navigator, "HOME", null, 6)
            24 -> AppUtils.navigateToOtp(navigator, null)
            25 -> z_2.e(navigator, "RETURN_ORDER_POLICY", null, 6)
            26 -> z_2.e(navigator, "ORDER_RETURN_SUCCESS", null, 6)
            27 -> AppUtils.navigateWithPopUp(navigator, "ORDERS")
            28 -> z_2.e(navigator, "ORDERS", null, 6)
            else -> AppUtils.navigateWithPopUp(navigator, "PROFILE")
        }
        return Unit
    }
}
