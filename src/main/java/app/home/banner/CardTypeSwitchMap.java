/*
 * Maps each VideoOrientation ordinal to a switch case number: CREATE_CARD gets 1 and every other
 * ordinal keeps 0. A NoSuchFieldError is swallowed, so the array is still assigned.
 */
package app.home.banner;

import app.ui.components.VideoOrientation;

public abstract class CardTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$components$VideoOrientation;

    static {
        int[] mapping = new int[VideoOrientation.values().length];
        try {
            VideoOrientation createCard = VideoOrientation.CREATE_CARD;
            // index 0 is the ordinal of CREATE_CARD
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$components$VideoOrientation = mapping;
    }
}
