/*
 * Holds the resume label, the last result and saved locals of the suspending
 * AppUtils.syncPushStateAfterDelay call. invokeSuspend records the result and re-enters that
 * method with false, four nulls and this object.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import app.actions4.MarkerClickLambda;

import app.ui.home.c0_2;

/** Continuation state for the suspending {@code AppUtils.syncPushStateAfterDelay} call. */
public final class PreferenceLoadContinuation extends ir.c_2 {
  public Context context;
  public Object result;
  public int label;
  public final AppUtils owner;
  public boolean loaded;
  public SharedPreferences preferences;
  public MarkerClickLambda flow;
  public c0_2 settingsStore;

  public PreferenceLoadContinuation(AppUtils reduce, ir.c_2 continuation) {
    super(continuation);
    this.owner = reduce;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the highest bit marks a resume rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    Object syncPushStateAfterDelay =
        owner.syncPushStateAfterDelay(false, null, null, null, null, this);
    return syncPushStateAfterDelay;
  }
}
