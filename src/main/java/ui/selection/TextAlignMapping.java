/*
 * Maps entries 0, 1 and 2 of an array sized by the t1.j0_2 constant count to cases 1, 2 and 3; any
 * further entries stay 0.
 */
package ui.selection;

// Switch table for t1.j0_2.
public abstract class TextAlignMapping {

    public static final int[] $SwitchMap$t1$j0_2;

    static {
        int[] is = new int[t1.j0_2.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$t1$j0_2 = is;
    }
}
