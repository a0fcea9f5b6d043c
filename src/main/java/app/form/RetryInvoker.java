/*
 * Adapts a Function2 call carrying a Composer to one of two OTP screens chosen by kind, passing
 * the stored navigator and three strings unchanged.
 */
package app.form;

import app.util2.ComposeHelpers;

import app.cloud.BitUtils;
import app.cloud.Composer;

import functions.Function2;

import lang.Unit;

import navigation.Navigator;

public final class RetryInvoker implements Function2 {
  public final String label;
  public final Navigator navigator;
  public final String description;
  public final String extra;
  public final int kind;

  /**
   * The fifth argument is dropped; only kind is kept.
   */
  public RetryInvoker(Navigator navigator, String label, String description, String extra, int unused, int kind){
    this.kind = kind;
    this.navigator = navigator;
    this.label = label;
    this.description = description;
    this.extra = extra;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg){
    // kind 0 shows SignUpOtpContent; any other value shows LoginOtpContent.
    switch (kind){
    case 0:{
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = BitUtils.updateChangedFlags(1);
      SignUpOtpScreen.SignUpOtpContent(navigator, label, description, extra, composer, flags);
    break;
    }
    default:{
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = BitUtils.updateChangedFlags(1);
      ComposeHelpers.LoginOtpContent(navigator, label, description, extra, composer, flags);
    break;
    }
    }
   
    return Unit.INSTANCE;
  }
}
