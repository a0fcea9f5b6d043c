/*
 * Builds, once at class load, int tables that turn enum ordinals into switch case numbers counting
 * up from 1, with 0 for any position left unset.
 */
package app.state;

import androidx.lifecycle.o_2;

/**
 * Ordinal lookup tables for switches over lifecycle events and load states.
 */
public abstract class LifecycleStateMap {
    /**
     * Indexed by o_2 ordinal: it holds 1 at ON_RESUME's position and 0 everywhere else.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        int[] eventMap = new int[o_2.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for a missing constant skips only
        // that entry.
        try {
            eventMap[o_2.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$o_2 = eventMap;
        int[] stateMap = new int[LoadState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.Success;
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.Success;
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState state = LoadState.Success;
            stateMap[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
