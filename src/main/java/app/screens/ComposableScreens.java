/*
 * Renders one screen piece per instance, chosen by kind, and every branch is built around the
 * shared navigator. Most kinds cast the composer, take a flags value from a0_2.G(1) and delegate
 * to a screen function. Kinds 4, 14 to 19, 23 and 25 draw inline instead: they pass the low bits
 * of changedArg to composer.T and, when it returns true, build or reuse their click actions
 * through the composer before drawing; otherwise they call composer.W. Any kind without its own
 * case, including negative values, falls to the default branch.
 */
package app.screens;

import app.content.NavigationAction;
import app.screens2.ScreenHelpers;
import app.gratis.compose.ShopComposables;
import app.theme.ColorTokens;
import app.theme.Dimens;
import app.ui.blocks.ContentBlockRendererKt;
import app.ui.common.HandlerHolder;
import app.ui.components.ArrowRowKt;
import app.ui.components.ButtonSize;
import app.ui.components.ButtonStyle;
import app.ui.core.AppUiHelpers;
import app.ui.helpers3.UiUtils;
import app.ui.receive.ReceiveUtils;
import app.ui.screens2.NavigationComponents;
import app.ui.screens3.AppScreens;
import app.ui.support2.ComposeUtils;
import app.ui.util.UiHelpers;
import app.ui.util.UiHelpers2;
import app.ui4.NavigateAction;
import app.ui5.AppScreensKt;
import app.util2.ComposeHelpers;
import app.util3.AppUtilsKt;

import app.ui2.q3_2;

import com.selvovo.android.R;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.a1_2;
import app.cloud.m_2;
import app.cloud.s_2;

import q8.z_2;

public final class ComposableScreens implements qr.e_2 {
   /**
    * Fixed at construction; it selects the branch taken on every invoke call.
    */
   public final int kind;
    /**
     * Every branch hands this navigator on, either directly to a screen function or inside a
     * NavigationAction or NavigateAction.
     */
    public final z_2 navigator;

   public ComposableScreens(z_2 navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      s_2 composer;
      int changed;
      int updatedFlags;
      switch(this.kind) {
      // The delegating cases differ only in the function they call; each passes navigator,
      // composer and the a0_2.G(1) result.
      case 0:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         UiUtils.ReviewAgreementSection(this.navigator, composer, updatedFlags);
         break;
      case 1:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         ComposeUtils.PrivacyPolicyScreen(this.navigator, composer, updatedFlags);
         break;
      case 2:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         ShopComposables.renderStaticPage(this.navigator, composer, updatedFlags);
         break;
      case 3:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         NavigationComponents.showSupportHeader(this.navigator, composer, updatedFlags);
         break;
      case 4: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         // The second argument is true unless the two low bits of changed equal 2. For example,
         // changed 2 or 6 gives false, while changed 0, 1 or 3 gives true; changed & 1 passes bit
         // zero separately.
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // back arrow icon with a remembered click action
            composer.c0(348799679);
            d3.f icon = AppUiHelpers.getArrowBackIcon();
            long tint = ColorTokens.iconTint;
            z_2 navigator = this.navigator;
            // The action is rebuilt only when composer.h reports true for navigator or composer.Q
            // returns m_2.a. Otherwise the previously stored NavigationAction is reused, and any
            // freshly built one is passed to composer.n0.
            boolean navigatorChanged = composer.h(navigator);
            Object remembered = composer.Q();
            if (navigatorChanged || remembered == m_2.a) {
               // The back arrow uses code 5, while the profile buttons of kinds 14 to 19 use codes
               // 22 to 27.
               remembered = new NavigationAction(navigator, 5);
               composer.n0(remembered);
            }

            qr.a_2 onBack = (qr.a_2)remembered;
            // The modifier starts at q2.m_2.a, wraps clickableNoRipple with onBack, passes
            // Dimens.iconPadding as the first float to b_2.m with zeros after it, then gets the
            // test tag navigateBackButton. The icon is tinted with ColorTokens.iconTint.
            q3_2.b(icon, "Back Arrow",
                    AppUiHelpers.testTagOf(androidx.compose.foundation.layout.b_2.m(AppUiHelpers.clickableNoRipple(q2.m_2.a,
                                            onBack, composer),
                            Dimens.iconPadding, 0.0F, 0.0F, 0.0F, 14),
                    "navigateBackButton"), tint,
                    composer, 3120, 0);
            composer.q(false);
         } else {
            // When composer.T returns false, this branch builds no action and draws nothing
            // itself.
            composer.W();
         }
         break;
      }
      case 5:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         NavigationComponents.showCartIcon(this.navigator, composer, updatedFlags);
         break;
      case 6:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         ScreenHelpers.BarcodeScanScreen(this.navigator, composer, updatedFlags);
         break;
      case 7:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         UiHelpers.ReviewsScreen(this.navigator, composer, updatedFlags);
         break;
      case 8:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         android.support.v4.media.session.b_2.e(this.navigator, composer, updatedFlags);
         break;
      case 9:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         dr.a0_2.k(this.navigator, composer, updatedFlags);
         break;
      case 10:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         AppScreens.HomeWelcomeScreen(this.navigator, composer, updatedFlags);
         break;
      case 11:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         AppUtilsKt.UserScreen(this.navigator, composer, updatedFlags);
         break;
      case 12:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         app.ui.helpers.AppUtils.CampaignScreen(this.navigator, composer, updatedFlags);
         break;
      case 13:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         HandlerHolder.showScreen(this.navigator, composer, updatedFlags);
         break;
      case 14: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Kinds 14 to 19 share one shape: a small secondary ArrowRowKt.button with a string
            // label, a test tag and a NavigationAction cached the same way as the back arrow. By
            // kind, the codes are 25 (my_orders), 23 (my_favourites), 22 (my_addresses), 27
            // (my_gratis_card), 24 (buy_again) and 26 (my_account_and_settings).
            ButtonStyle style = ButtonStyle.Secondary;
            ButtonSize size = ButtonSize.Small;
            z_2 navigator = this.navigator;
            boolean navigatorChanged = composer.h(navigator);
            Object onClick = composer.Q();
            if (navigatorChanged || onClick == m_2.a) {
               // Apart from navigator, this code is the only per-button input NavigationAction
               // receives.
               onClick = new NavigationAction(navigator, 25);
               composer.n0(onClick);
            }

            // Between kinds 14 and 18 only the label, the test tag and the NavigationAction code
            // change; the trailing integers stay 54, 384 and 4084.
            ArrowRowKt.button(size, style, false, R.string.my_orders, null, null,
                    null, null, null, false, false, "profileMyOrdersBtn",
                    (qr.a_2)onClick, composer, 54, 384, 4084);
         } else {
            composer.W();
         }
         break;
      }
      case 15: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ButtonStyle style = ButtonStyle.Secondary;
            ButtonSize size = ButtonSize.Small;
            z_2 navigator = this.navigator;
            boolean navigatorChanged = composer.h(navigator);
            Object onClick = composer.Q();
            if (navigatorChanged || onClick == m_2.a) {
               onClick = new NavigationAction(navigator, 23);
               composer.n0(onClick);
            }

            ArrowRowKt.button(size, style, false, R.string.my_favourites, null, null,
                    null, null, null, false, false, "profileFavorites", (qr.a_2)onClick, composer, 54, 384, 4084);
         } else {
            composer.W();
         }
         break;
      }
      case 16: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ButtonStyle style = ButtonStyle.Secondary;
            ButtonSize size = ButtonSize.Small;
            z_2 navigator = this.navigator;
            boolean navigatorChanged = composer.h(navigator);
            Object onClick = composer.Q();
            if (navigatorChanged || onClick == m_2.a) {
               onClick = new NavigationAction(navigator, 22);
               composer.n0(onClick);
            }

            ArrowRowKt.button(size, style, false, R.string.my_addresses, null, null,
                    null, null, null, false, false, "profileAddresses", (qr.a_2)onClick, composer, 54, 384, 4084);
         } else {
            composer.W();
         }
         break;
      }
      case 17: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ButtonStyle style = ButtonStyle.Secondary;
            ButtonSize size = ButtonSize.Small;
            z_2 navigator = this.navigator;
            boolean navigatorChanged = composer.h(navigator);
            Object onClick = composer.Q();
            if (navigatorChanged || onClick == m_2.a) {
               onClick = new NavigationAction(navigator, 27);
               composer.n0(onClick);
            }

            ArrowRowKt.button(size, style, false, R.string.my_gratis_card, null, null,
                    null, null, null, false, false, "profileGratisCard", (qr.a_2)onClick, composer, 54, 384, 4084);
         } else {
            composer.W();
         }
         break;
      }
      case 18: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ButtonStyle style = ButtonStyle.Secondary;
            ButtonSize size = ButtonSize.Small;
            z_2 navigator = this.navigator;
            boolean navigatorChanged = composer.h(navigator);
            Object onClick = composer.Q();
            if (navigatorChanged || onClick == m_2.a) {
               onClick = new NavigationAction(navigator, 24);
               composer.n0(onClick);
            }

            ArrowRowKt.button(size, style, false, R.string.buy_again, null, null,
                    null, null, null, false, false, "profileBuyAgain", (qr.a_2)onClick, composer, 54, 384, 4084);
         } else {
            composer.W();
         }
         break;
      }
      case 19: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            ButtonStyle style = ButtonStyle.Secondary;
            ButtonSize size = ButtonSize.Small;
            z_2 navigator = this.navigator;
            boolean navigatorChanged = composer.h(navigator);
            Object onClick = composer.Q();
            if (navigatorChanged || onClick == m_2.a) {
               onClick = new NavigationAction(navigator, 26);
               composer.n0(onClick);
            }

            // Unlike kinds 14 to 18, this call passes true as the first of the two booleans before
            // the test tag, and it ends with 390 and 3060 instead of 384 and 4084.
            ArrowRowKt.button(size, style, false, R.string.my_account_and_settings, null, null,
                    null, null, null, true, false,
                    "profileMyAccountsAndMySettings", (qr.a_2)onClick,
                    composer, 54, 390, 3060);
         } else {
            composer.W();
         }
         break;
      }
      case 20:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         UiUtils.SupportLinksSection(this.navigator, composer, updatedFlags);
         break;
      case 21:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         ReceiveUtils.showReceiveScreen(this.navigator, composer, updatedFlags);
         break;
      case 22:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         HandlerHolder.showDetail(this.navigator, composer, updatedFlags);
         break;
      case 23: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // Kind 23 draws the empty-address message with the add_address label. Its onCreate
            // action is cached like the others but built as NavigateAction code 1.
            Integer actionText = R.string.add_address;
            z_2 navigator = this.navigator;
            boolean navigatorChanged = composer.h(navigator);
            Object onCreate = composer.Q();
            if (navigatorChanged || onCreate == m_2.a) {
               onCreate = new NavigateAction(navigator, 1);
               composer.n0(onCreate);
            }

            // The navigator is passed here alongside onCreate, which already holds it.
            ArrowRowKt.showNavigableMessage(R.drawable.empty_address_icon, R.string.empty_address_description, actionText,
                    navigator, "myAddressesCreateNewBtn", (qr.a_2)onCreate, composer, 24576, 0);
         } else {
            composer.W();
         }
         break;
      }
      case 24:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         ComposeHelpers.ReturnOrdersScreen(this.navigator, composer, updatedFlags);
         break;
      case 25: {
         composer = (s_2)composerArg;
         changed = (Integer)changedArg;
         if (composer.T(changed & 1, (changed & 3) != 2)) {
            // The three blocks run in a fixed order. Each checks composer.h and composer.Q before
            // possibly building a NavigateAction, giving codes 3, 4 and 5, which LegalLinks takes
            // as its first, second and third actions.
            z_2 navigator = this.navigator;
            boolean firstChanged = composer.h(navigator);
            Object first = composer.Q();
            // Read once and compared against all three stored values.
            a1_2 empty = m_2.a;
            if (firstChanged || first == empty) {
               first = new NavigateAction(navigator, 3);
               composer.n0(first);
            }

            qr.a_2 firstAction = (qr.a_2)first;
            boolean secondChanged = composer.h(navigator);
            Object second = composer.Q();
            if (secondChanged || second == empty) {
               second = new NavigateAction(navigator, 4);
               composer.n0(second);
            }

            qr.a_2 secondAction = (qr.a_2)second;
            boolean thirdChanged = composer.h(navigator);
            Object third = composer.Q();
            if (thirdChanged || third == empty) {
               third = new NavigateAction(navigator, 5);
               composer.n0(third);
            }

            AppScreensKt.LegalLinks(firstAction, secondAction, (qr.a_2)third, composer, 0);
         } else {
            composer.W();
         }
         break;
      }
      case 26:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         UiHelpers2.accountMenuContent(this.navigator, composer, updatedFlags);
         break;
      case 27:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         ContentBlockRendererKt.renderContentBlock(this.navigator, composer, updatedFlags);
         break;
      case 28:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         app.ui.helpers2.UiHelpers.MemberInfoScreen(this.navigator, composer, updatedFlags);
         break;
      // Covers kind 29 and above as well as negatives, and delegates to BuyAgainSection.
      default:
         composer = (s_2)composerArg;
         updatedFlags = a0_2.G(1);
         AppUiHelpers.BuyAgainSection(this.navigator, composer, updatedFlags);
      }

      // Every branch, inline or delegating, returns the same c0_2.a.
      return c0_2.a;
   }

   /**
    * Stores the same two fields as the two-argument constructor; flags is not kept.
    */
   public ComposableScreens(z_2 navigator, int flags, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }
}
