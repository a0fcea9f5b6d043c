/*
 * Draws one of three screens chosen by kind, handing each the navigator, the stored tag and label,
 * the composer and the a0_2.G(1) result. Kind 0 calls UiUtils.ReviewFormContent, kind 1 calls
 * StoreUiUtils.showFavouritesScreen, and any other kind calls b_2.g. changedArg is never read.
 */
package app.screens;

import app.ui.helpers3.UiUtils;
import app.util4.StoreUiUtils;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import q8.z_2;

public final class TwoArgAction implements qr.e_2 {
   public final int kind;
    public final z_2 navigator;
    public final String tag;
    public final String label;

   /**
    * flags is not stored; only kind, navigator, tag and label are kept.
    */
   public TwoArgAction(z_2 navigator, String tag, String label, int flags, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.tag = tag;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      // The composer cast runs before the switch, so a wrong type fails for every kind.
      s_2 composer = (s_2)composerArg;
      int updatedFlags;
      switch (kind) {
         case 0:
            updatedFlags = a0_2.G(1);
            UiUtils.ReviewFormContent(this.navigator,
                    tag,
                    label, composer, updatedFlags);
            break;
         case 1:
            updatedFlags = a0_2.G(1);
            StoreUiUtils.showFavouritesScreen(this.navigator, this.tag,
                    label, composer, updatedFlags);
            break;
         default:
            updatedFlags = a0_2.G(1);
            android.support.v4.media.session.b_2.g(this.navigator, this.tag,
                    label, composer, updatedFlags);
            break;
      }

      return c0_2.a;
   }
}
