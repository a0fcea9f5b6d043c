/*
 * Makes a TextView square. onMeasure grows the smaller side to match the larger and keeps the
 * difference, and draw shifts the content by half of that difference to center the text.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public final class AutoSizeTextView extends TextView {

    public int offsetY;
    public int offsetX;

    @Override
    public final void draw(Canvas canvas) {
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int z = Math.max(w, h);
        if (w > h) {
            // Width 100 and height 60 give a 100 by 100 view with offsetY 40, so draw moves the
            // content down 20. Odd differences lose a pixel: a difference of 41 shifts by 20.
            offsetY = w - h;
            offsetX = 0;
        } else {
            offsetY = 0;
            offsetX = h - w;
        }
        setMeasuredDimension(z, z);
    }

    public AutoSizeTextView(Context context) {
        super(context);
    }
}
