/*
 * Pairs a Coordinator with a StateConfig in two final fields set once by the constructor.
 */
package app.ui2;

public final class StatePair {
    public final Coordinator state;
    public final StateConfig config;

    public StatePair(Coordinator state, StateConfig config) {
        this.state = state;
        this.config = config;
    }
}
