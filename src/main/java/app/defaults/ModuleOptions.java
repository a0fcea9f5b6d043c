package app.defaults;

import app.cloud.a0_2;
import app.cloud.m1_2;

public abstract class ModuleOptions {
    public static final m1_2 defaultOptions;

    static {
        // Built once when the class loads, from a null argument.
        defaultOptions = a0_2.x(null);
    }
}
