/*
 * Maps an integer kind, fixed at construction, to one navigation step performed on the given
 * Navigator when invoke is called, so one class can serve as the callback for many screens. Most
 * kinds push a named route. Others pop the back stack, use AppUtils helpers for the profile and
 * OTP routes, or open the cart through NavigationComponents. invoke returns Unit.INSTANCE on every
 * branch and keeps no state besides its two final fields, so it can be called repeatedly.
 */
package app.content;

import functions.Function0;

import navigation.Navigator;

import app.settings2.AppUtils;

import app.ui.screens2.NavigationComponents;

import lang.Unit;

public final class NavigationAction implements Function0 {
    /**
     * Selector for the switch in invoke. Several values share an action: 0 and 1 both go to
     * PROFILE. A value without a case, such as 29 or -1, falls to the default OTP route.
     */
    public final int kind;
    public final Navigator navigator;

    public NavigationAction(Navigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppUtils.INSTANCE.navigateWithPopUp(this.navigator, "PROFILE");
                break;
            case 1:
                AppUtils.INSTANCE.navigateWithPopUp(this.navigator, "PROFILE");
                break;
            case 7:
                NavigationComponents.navigateToCart(this.navigator);
                break;
            case 8:
                NavigationComponents.navigateToCart(this.navigator);
                break;
            // Kind 10 and the default branch make the same call, so an unknown kind also ends up
            // at OTP with a null second argument.
            case 10:
                AppUtils.INSTANCE.navigateToOtp(this.navigator, null);
                break;
            case 11:
                Navigator.navigate(this.navigator, "HOME", null, 6);
                break;
            case 12:
                Navigator.navigate(this.navigator, "HOME", null, 6);
                break;
            case 14:
                Navigator.navigate(this.navigator, "HELP_AND_SUPPORT", null, 6);
                break;
            case 15:
                Navigator.navigate(this.navigator, "COMMUNICATION", null, 6);
                break;
            case 16:
                Navigator.navigate(this.navigator, "GRATIS_CATALOG", null, 6);
                break;
            case 17:
                Navigator.navigate(this.navigator, "MEMBERSHIP_AGREEMENT", null, 6);
                break;
            case 18:
                Navigator.navigate(this.navigator, "PRIVACY_AND_SECURITY", null, 6);
                break;
            case 19:
                Navigator.navigate(this.navigator, "TERM_OF_USE", null, 6);
                break;
            case 20:
                Navigator.navigate(this.navigator, "INFORMATION_SOCIETY_SERVICES", null, 6);
                break;
            // Same OTP helper as kind 10, but with CAMPAIGNS as the second argument instead of
            // null.
            case 21:
                AppUtils.INSTANCE.navigateToOtp(this.navigator, "CAMPAIGNS");
                break;
            case 22:
                Navigator.navigate(this.navigator, "MY_ADDRESSES", null, 6);
                break;
            case 23:
                Navigator.navigate(this.navigator, "FAVOURITE_PRODUCTS", null, 6);
                break;
            case 24:
                Navigator.navigate(this.navigator, "BUY_AGAIN", null, 6);
                break;
            case 25:
                Navigator.navigate(this.navigator, "ORDERS", null, 6);
                break;
            case 26:
                Navigator.navigate(this.navigator, "ACCOUNT_AND_SETTINGS", null, 6);
                break;
            case 27:
                // The route carries its argument in the query string, and the value there is the
                // literal text null, not an absent argument.
                Navigator.navigate(this.navigator, "GRATIS_CARD?navBackDestination=null", null, 6);
                break;
            // Kinds 2, 3, 5 and 28 only pop the back stack and push nothing.
            case 2:
                this.navigator.popBackStack();
                break;
            case 3:
                this.navigator.popBackStack();
                break;
            case 4:
                Navigator.navigate(this.navigator, "BARCODE_READER", null, 6);
                break;
            case 5:
                this.navigator.popBackStack();
                break;
            case 6:
                Navigator.navigate(this.navigator, "BARCODE_READER", null, 6);
                break;
            // Kind 9 is the only case that does work besides navigating: clearBanner runs before
            // the pop.
            case 9:
                AppUtils.INSTANCE.clearBanner();
                this.navigator.popBackStack();
                break;
            case 13:
                Navigator.navigate(this.navigator, "STORES", null, 6);
                break;
            case 28:
                this.navigator.popBackStack();
                break;
            default:
                AppUtils.INSTANCE.navigateToOtp(this.navigator, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
