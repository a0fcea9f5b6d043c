/*
 * Holds one handle renderer, built at class load from w_2.b.
 */
package ui.selection;

import ui.selection.w_2;

public abstract class SelectionShapes {

    public static final d2.f0_2 handleRenderer;

    static {
        handleRenderer = new d2.f0_2(w_2.b);
    }
}
