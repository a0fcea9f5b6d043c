package app.ui.components;

public abstract class StyleSwitchMap {
    public static final int[] $SwitchMap$app$ui$components$ItemTone;

    static {
        // Each table has one slot per enum constant. Unassigned slots keep Java's default of 0.
        int[] toneMap = new int[ItemTone.values().length];
        try {
            toneMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ItemTone warning = ItemTone.Warning;
            toneMap[0] = 2;
        } catch (NoSuchFieldError e2) {
        }
        int[] kindMap = new int[ItemKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e3) {
        }
        // The published table is the one built for ItemTone; the kind table stays unused.
        $SwitchMap$app$ui$components$ItemTone = toneMap;
    }
}
