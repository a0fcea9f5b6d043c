/*
 * Creates one shared c_2 value at class load from a ScreenRouter built with 3 and fixed arguments.
 */
package app.runtime;

import app.ui.screens2.ScreenRouter;

import l2.c_2;

public abstract class AppDefaults {
    public static final c_2 dispatcher = new c_2(1355964750, new ScreenRouter(3), false);
}
