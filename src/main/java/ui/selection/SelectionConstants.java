/*
 * Fixes the handle size at 25 by 25 and names an x3.x_2 key for handle information, all set once
 * at class load.
 */
package ui.selection;

public abstract class SelectionConstants {

    public static final float handleWidth;

    public static final float handleHeight;

    public static final x3.x_2 handleInfoKey;

    static {
        float size = (float) 25;
        handleWidth = size;
        handleHeight = size;
        handleInfoKey = new x3.x_2("SelectionHandleInfo");
    }
}
