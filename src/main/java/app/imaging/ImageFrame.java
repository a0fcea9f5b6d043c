/*
 * Wraps one frame for image processing, either a Bitmap or a media Image, together with its width,
 * height, rotation and format. The two constructors fill these fields in different ways, and
 * validateRotation checks the rotation in both.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.common.internal.k0_2;

import compat.TaskDispatcher;

public final class ImageFrame {
    public final int format;
    public final int height;
    public final int rotation;
    public final int width;
    public volatile Bitmap bitmap;

    /**
     * A bitmap frame takes its size from the bitmap, has rotation 0 and uses format -1; its image
     * field stays null.
     */
    public ImageFrame(Bitmap bitmap) {
        k0_2.h(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        validateRotation(0);
        this.rotation = 0;
        this.format = -1;
    }

    /**
     * Only quarter turns pass: 90 sets valid to true, while 45 or -90 set it to false, and the
     * flag is passed with the message to k0_2.a.
     */
    public static void validateRotation(int rotation) {
        boolean valid;
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            valid = false;
        } else {
            valid = true;
        }

        k0_2.a("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", valid);
    }

    public volatile TaskDispatcher image;

    /**
     * The size is taken from the caller, not read from the Image.
     */
    public ImageFrame(Image image, int width, int height, int rotation) {
        this.image = new TaskDispatcher(image, 5);
        this.width = width;
        this.height = height;
        validateRotation(rotation);
        this.rotation = rotation;
        // ImageFormat.YUV_420_888
        this.format = 35;
    }

    /**
     * Returns null for a bitmap frame, since only the Image constructor sets image.
     */
    public Image.Plane[] getPlanes() {
        return image == null ? null : ((Image) image.target).getPlanes();
    }
}
