package app.settings2;

import java.util.concurrent.atomic.AtomicBoolean;

/** A value paired with an atomic flag that starts unset. */
public final class OnceGuard {
  public final Object value;
  public final AtomicBoolean claimed;

  public OnceGuard(Object value) {
    this.value = value;
    // Starts false, so compareAndSet(false, true) on it succeeds for one caller only.
    this.claimed = new AtomicBoolean(false);
  }
}
