/*
 * Builds a two-argument callback that calls AppUtils.renderListOrEmpty again on the captured host
 * with its stored list, callback and two c_2 values. It passes a0_2.G of the stored flags with the
 * lowest bit set, and then mode as the last argument.
 */
package app.settings2;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import l2.c_2;

import java.util.List;

/** Recomposition callback that re-runs {@code AppUtils.renderListOrEmpty}. */
public final class ListUpdateLambda implements qr.e_2 {
  public final c_2 sink;
  public final c_2 source;
  public final int mode;
  public final AppUtils host;
  public final List items;
  public final qr.e_2 callback;
  public final int flags;

  /**
   * Parameters map as follows: `continuation` becomes sink, `registry` becomes source, `topic`
   * becomes flags and `event` becomes mode.
   */
  public ListUpdateLambda(
      AppUtils owner,
      List items,
      qr.e_2 list,
      c_2 continuation,
      c_2 registry,
      int topic,
      int event) {
    this.host = owner;
    this.items = items;
    this.callback = list;
    this.sink = continuation;
    this.source = registry;
    this.flags = topic;
    this.mode = event;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    s_2 composer = (s_2) rawComposer;
    ((Integer) rawChanged).getClass();
    int updateChangedFlags = a0_2.G(this.flags | 1);
    host.renderListOrEmpty(
        this.items, this.callback, this.sink, this.source, composer, updateChangedFlags, this.mode);
    return c0_2.a;
  }
}
