/*
 * One shared DEFAULT instance, created when the class loads, with the argument 14 passed straight
 * to ComposeUtils.
 */
package app.descriptor;

import app.ui.support2.ComposeUtils;

public final class PrimitiveDescriptor extends ComposeUtils {
    public static final PrimitiveDescriptor DEFAULT;

    static {
        DEFAULT = new PrimitiveDescriptor(14);
    }

    public PrimitiveDescriptor(int v) {
        super(v);
    }
}
