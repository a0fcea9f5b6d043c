/*
 * Static slots: defaultValue is set from t_2.a when the class loads, and items starts out null.
 */
package app.defaults;

import app.ui.support.t_2;

import java.util.List;

public abstract class Defaults {
    public static Object defaultValue;
    public static List items;

    static {
        Defaults.defaultValue = t_2.a;
    }
}
