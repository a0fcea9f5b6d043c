/*
 * Draws a tinted speech-bubble shape from two drawable resources: the mask is drawn, filled with
 * fillColor, and then the shadow is drawn over it. Both layers always get the same bounds, and
 * padding comes from the mask.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.selvovo.android.R;

public final class BubbleDrawable extends Drawable {

    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    /**
     * As an ARGB int, -1 is opaque white. Set this before the next draw to change the fill.
     */
    public int fillColor = -1;

    public BubbleDrawable(Context context) {
        maskDrawable = context.getDrawable(R.drawable.amu_bubble_mask);
        shadowDrawable = context.getDrawable(R.drawable.amu_bubble_shadow);
    }

    @Override
    public final void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps the destination's alpha, so the color replaces the mask's pixels only where
        // they are not transparent. The shadow is drawn afterwards, so it stays untinted.
        canvas.drawColor(fillColor, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        return -3; // TRANSLUCENT
    }

    @Override
    public final boolean getPadding(Rect padding) {
        return maskDrawable.getPadding(padding);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and color filters are not supported, and callers must not set them, since both
        // setters throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }
}
