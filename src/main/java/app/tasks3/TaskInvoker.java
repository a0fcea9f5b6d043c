/*
 * Dispatches a Function2 call carrying a Composer to one of three composables by kind, each given
 * the same Callback2.
 */
package app.tasks3;

import app.gratis.compose.ShopComposables;
import app.ui.components.ArrowRowKt;
import app.ui.util.UiHelpers;

import app.cloud.BitUtils;
import app.cloud.Composer;

import functions.Callback2;
import functions.Function2;

import lang.Unit;

public final class TaskInvoker implements Function2 {
  public final Callback2 callback;
  public final int kind;

  /**
   * The first int is ignored.
   */
  public TaskInvoker(int unused, int kind, Callback2 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int flags;
    // Case order does not matter: 1 maps to SmsRetrieverListener and 0 to BarcodeScanner, while
    // default catches every other kind even though it sits between them.
    switch (kind){
    case 1:{
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Flags come from constants, 7 here and for default and 1 for kind 0; changedArg plays no
      // part.
      flags = BitUtils.updateChangedFlags(7);
      ArrowRowKt.SmsRetrieverListener(callback, composer, flags);
      break;
    }
    default:{
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      flags = BitUtils.updateChangedFlags(7);
      ShopComposables.renderLetterIndex(callback, composer, flags);
      break;
    }
    case 0:{
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      flags = BitUtils.updateChangedFlags(1);
      UiHelpers.BarcodeScanner(callback, composer, flags);
      break;
    }
    }
    return Unit.INSTANCE;
  }
}
