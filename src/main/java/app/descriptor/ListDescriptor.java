/*
 * Holds two shared instances, LIST and SET, built with the same argument 14, so that argument does
 * not tell them apart.
 */
package app.descriptor;

import app.ui.support2.ComposeUtils;

public final class ListDescriptor extends ComposeUtils {
    public static final ListDescriptor LIST;
    public static final ListDescriptor SET;

    static {
        LIST = new ListDescriptor(14);
        SET = new ListDescriptor(14);
    }

    public ListDescriptor(int v) {
        super(v);
    }
}
