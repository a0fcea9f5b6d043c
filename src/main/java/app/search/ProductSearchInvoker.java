/*
 * Renders one search product through one of two composables picked by kind, forwarding the stored
 * navigator, product, text and click callback.
 */
package app.search;

import app.ui.AppUiKt;

import com.selvovo.android.core.client.models.SearchProduct;

import app.cloud.BitUtils;
import app.cloud.Composer;

import content.ContentBlockRendererKt;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import navigation.Navigator;

public final class ProductSearchInvoker implements Function2 {
  public final SearchProduct product;
  public final String text;
  public final Function0 onClick;
  public final int changed;
  public final Navigator navigator;
  public final int kind;

  public ProductSearchInvoker(Navigator navigator, SearchProduct product, String text, Function0 onClick, int changed, int kind) {
    this.kind = kind;
    this.navigator = navigator;
    this.product = product;
    this.text = text;
    this.onClick = onClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // kind 0 gives SearchProductItem; every other value falls to ProductContentBlock.
    switch (kind){
    case 0:{
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is always set, so a stored changed of 6 becomes 7 before updateChangedFlags.
      int flags = BitUtils.updateChangedFlags(this.changed | 1);
      AppUiKt.SearchProductItem(navigator, this.product, this.text, this.onClick, composer, flags);
     	break;
    }
      // Being the last branch, it needs no break.
      default:{
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = BitUtils.updateChangedFlags(this.changed | 1);
      ContentBlockRendererKt.ProductContentBlock(navigator, this.product, this.text, this.onClick, composer, flags);
     	}
    }

    return Unit.INSTANCE;
  }
}
