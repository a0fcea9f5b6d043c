/*
 * Builds a handle renderer from w_2.c and default colours at class load: a handle colour from a
 * fixed packed value and a background made by p_2.b from 0.4 and that same colour.
 */
package ui.selection;

import ui.selection.w_2;

import x2.p_2;

public abstract class SelectionDefaults {

    public static final d2.f0_2 handleRenderer;
    public static final SelectionColors defaultColors;

    static {
        handleRenderer = new d2.f0_2(w_2.c);
        long color = x2.f0_2.d(4282550004L);
        defaultColors = new SelectionColors(color, p_2.b(0.4f, color));
    }
}
