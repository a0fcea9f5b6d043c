/*
 * Builds two int tables once at class load, indexed by enum ordinal; a non-zero entry is a switch
 * case number, zero means no case.
 */
package app.launch;

import androidx.lifecycle.Lifecycle;

import app.tasks2.Screen;

/**
 * Lookup tables that map enum ordinals to the case numbers of switch statements.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$aq$Screen;

    static {
        int[] lifecycleEventMap = new int[Lifecycle.Event.values().length];
        try {
            // A missing ON_RESUME constant is caught here and leaves the table all zeros.
            lifecycleEventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = lifecycleEventMap;
        // Indexed directly by Screen ordinal.
        int[] screenMap = new int[Screen.values().length];
        try {
            // Ordinals 4, 2 and 1 map to cases 1, 2 and 3; this needs at least five Screen
            // constants.
            screenMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aq$Screen = screenMap;
    }
}
