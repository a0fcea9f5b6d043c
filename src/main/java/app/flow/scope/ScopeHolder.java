/*
 * Wraps one ClientConfig in a final field, which PathIndex reads when building its map.
 */
package app.flow.scope;

import app.callbacks.ClientConfig;

public final class ScopeHolder {
  public final ClientConfig job;

  public ScopeHolder(ClientConfig job) {
    this.job = job;
  }
}
