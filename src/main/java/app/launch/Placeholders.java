package app.launch;

import app.cloud.a0_2;
import app.cloud.m1_2;

public abstract class Placeholders {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final m1_2 emptyText = a0_2.x("");
}
