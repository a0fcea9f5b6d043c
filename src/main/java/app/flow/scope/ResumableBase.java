/*
 * Abstract ScopeBase subclass with no members; PathIndex uses its class object as a map key.
 */
package app.flow.scope;

public abstract class ResumableBase extends ScopeBase {}
