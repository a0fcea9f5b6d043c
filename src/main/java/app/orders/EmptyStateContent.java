/*
 * Renders one of many screens or empty-state messages for a captured navigation controller, chosen
 * by the integer label fixed at construction. Each call to invoke casts its first argument to the
 * composer and dispatches on label. Branches that break forward to a screen function with change
 * flags from a0_2.G(1) and ignore the second argument. Branches that return early read the second
 * argument as Integer change flags and skip drawing when the composer's T check fails. Every path
 * returns c0_2.a.
 */
package app.orders;

import app.ui2.b3_2;

import com.selvovo.android.R;

import app.ui.components.ArrowRowKt;
import app.gratis.compose.ShopComposables;
import content.ContentBlockRendererKt;
import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.m_2;
import app.cloud.s_2;
import db.AppUiHelpers;
import app.ui.helpers2.UiHelpers;
import app.store.map.StoreMapComposables;
import navigation.NavigateLambda;
import points.PointsScreens;
import q8.z_2;
import receive.ReceiveUtils;
import app.ui5.AppScreensKt;
import app.screens2.ScreenHelpers;
import app.util4.StoreUiUtils;
import support.AppUtils;
import app.ui.AppUiKt;
import app.util2.ComposeHelpers;
import viewmodel.ViewModelScreens;

// Composable lambdas sharing one class; label selects the content drawn for the captured nav controller.
public final class EmptyStateContent implements qr.e_2 {
   /**
    * Case selector for invoke; any value outside 0 to 22 falls through to the default branch,
    * which draws StoreMapComposables.iconContent with a remembered navigation action.
    */
   public final int label;
   /**
    * Passed unchanged to every branch, so one instance always draws for the same controller.
    */
   public final z_2 navController;

   /**
    * label is not range-checked here; an unknown value only matters once invoke reaches the
    * default branch.
    */
   public EmptyStateContent(z_2 navController, int label) {
      this.label = label;
      this.navController = navController;
   }

   /**
    * The composer argument must be an s_2. For the early-return branches changedArg must be a
    * non-null Integer, or the cast or unboxing throws.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.label) {
      case 0: {
         s_2 composer = (s_2) composerArg;
         // The forwarding branches build their change flags from a0_2.G(1) rather than from
         // changedArg, so the caller's flags never reach the screen function.
         int changed = a0_2.G(1);
         ReceiveUtils.Screen(this.navController, composer, changed);
         // break leads to the shared return at the end of the method.
         break;
      }
      case 1: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         AppUiHelpers.StoreLocatorInfo(this.navController, composer, changed);
         break;
      }
      case 2: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         ViewModelScreens.Screen(this.navController, composer, changed);
         break;
      }
      case 3: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         // composer.T gets changed & 1 and whether the low two bits differ from 2. For changed = 2
         // it receives 0 and false; for changed = 3 it receives 1 and true. When T returns false
         // the branch calls W instead of drawing.
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // With no button text, no tag and no extra argument, this passes 0 and 52 as the
            // trailing flags. Cases 4 and 5 draw the same store icon and text.
            ArrowRowKt.showNavigableMessage(R.drawable.empty_address_icon, R.string.empty_address_description, null, this.navController, null, null, composer, 0, 52);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 4: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ArrowRowKt.showNavigableMessage(R.drawable.empty_store_icon, R.string.empty_store_description, null, this.navController, null, null, composer, 0, 52);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 5: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ArrowRowKt.showNavigableMessage(R.drawable.empty_store_icon, R.string.empty_store_description, null, this.navController, null, null, composer, 0, 52);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 6: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Unlike the address and store messages, the favourites and cart messages pass a
            // start-shopping label and the startShoppingButton tag, with 24576 and 32 as trailing
            // flags. Cases 7 and 8 are identical.
            ArrowRowKt.showNavigableMessage(R.drawable.empty_favourites_icon, R.string.empty_favourites_description, R.string.start_shopping, this.navController, "startShoppingButton", null, composer, 24576, 32);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 7: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ArrowRowKt.showNavigableMessage(R.drawable.empty_cart_icon, R.string.empty_cart_description, R.string.start_shopping, this.navController, "startShoppingButton", null, composer, 24576, 32);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 8: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ArrowRowKt.showNavigableMessage(R.drawable.empty_cart_icon, R.string.empty_cart_description, R.string.start_shopping, this.navController, "startShoppingButton", null, composer, 24576, 32);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 9: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         ScreenHelpers.CartScreen(this.navController, composer, changed);
         break;
      }
      case 10: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         AppUtils.ReturnRequestScreen(this.navController, composer, changed);
         break;
      }
      case 11: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         AppScreensKt.CancelPolicySection(this.navController, composer, changed);
         break;
      }
      case 12: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         AppUiKt.RefundPolicySection(this.navController, composer, changed);
         break;
      }
      case 13: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         PointsScreens.PointsScreen(this.navController, composer, changed);
         break;
      }
      case 14: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         StoreUiUtils.showMainTabs(this.navController, composer, changed);
         break;
      }
      case 15: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         ScreenHelpers.ProductDetailScreen(this.navController, composer, changed);
         break;
      }
      case 16: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         ShopComposables.renderEmptyPoints(this.navController, composer, changed);
         break;
      }
      case 17: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Cases 17 to 21 run the same T check as the message branches, but then call the
            // screen with 0 as its change flags.
            UiHelpers.MemberInfoScreen(this.navController, composer, 0);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 18: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ComposeHelpers.ReturnOrdersScreen(this.navController, composer, 0);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 19: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Cases 19, 20 and 21 reach the same screen functions as cases 2, 0 and 13. They
            // differ only in how the change flags are derived and in the T check.
            ViewModelScreens.Screen(this.navController, composer, 0);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 20: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ReceiveUtils.Screen(this.navController, composer, 0);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 21: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            PointsScreens.PointsScreen(this.navController, composer, 0);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      case 22: {
         s_2 composer = (s_2) composerArg;
         int changed = a0_2.G(1);
         ContentBlockRendererKt.Render(this.navController, composer, changed);
         break;
      }
      default: {
         s_2 composer = (s_2) composerArg;
         int changed = (Integer) changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            z_2 navController = this.navController;
            // composer.h reports whether the controller differs from the one seen on the last
            // pass. Together with the slot read from Q, it decides whether the lambda must be
            // rebuilt.
            boolean navChanged = composer.h(navController);
            // m_2.a is the marker this branch treats as an empty slot, so a first pass with no
            // stored value creates the lambda.
            Object remembered = composer.Q();
            // Create the click action once and reuse it until the nav controller changes
            if (navChanged || remembered == m_2.a) {
               // NavigateLambda receives the controller and the selector 9, and n0 stores it so
               // later passes reuse the same instance.
               remembered = new NavigateLambda(navController, 9);
               composer.n0(remembered);
            }
            // The remembered action and StoreMapComposables.iconContent are passed with 196608 and
            // 30 as trailing flags.
            b3_2.h((qr.a_2) remembered, null, false, null, null, StoreMapComposables.iconContent, composer, 196608, 30);
         } else {
            composer.W();
         }
         return c0_2.a;
      }
      }
      // Reached only by the forwarding branches that break.
      return c0_2.a;
   }

   /**
    * The middle int is discarded, so this builds the same object as the two-argument constructor.
    */
   public EmptyStateContent(z_2 navController, int ignored, int label) {
      this.label = label;
      this.navController = navController;
   }
}
