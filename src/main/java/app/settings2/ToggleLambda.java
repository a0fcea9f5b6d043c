/*
 * Builds a two-argument callback that calls AppUtils.renderOtpRoute again with the captured
 * request, key and c_2 sink, and with a0_2.G of a fixed constant. Both branches of the switch do
 * the same thing, so kind does not change the result.
 */
package app.settings2;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import l2.c_2;

import q8.z_2;

/** Recomposition callback that re-runs {@code AppUtils.renderOtpRoute}. */
public final class ToggleLambda implements qr.e_2 {
  public final c_2 sink;
  public final z_2 request;
  public final int kind;
  public final AppUtils host;
  public final String key;

  /**
   * `topic` is accepted but never stored; `event` becomes kind.
   */
  public ToggleLambda(AppUtils owner, z_2 request, String key, c_2 continuation, int topic, int event) {
    this.kind = event;
    this.host = owner;
    this.request = request;
    this.key = key;
    this.sink = continuation;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    switch (this.kind) {
      case 0:
        s_2 composer = (s_2) rawComposer;
        ((Integer) rawChanged).getClass();
        // The value passed to a0_2.G is a constant, not one stored at construction.
        int updateChangedFlags = a0_2.G(3457);
        host.renderOtpRoute(this.request, this.key, this.sink, composer, updateChangedFlags);
        break;
      default:
        s_2 composer2 = (s_2) rawComposer;
        ((Integer) rawChanged).getClass();
        int updateChangedFlags2 = a0_2.G(3457);
        host.renderOtpRoute(this.request, this.key, this.sink, composer2, updateChangedFlags2);
        break;
    }
    return c0_2.a;
  }
}
