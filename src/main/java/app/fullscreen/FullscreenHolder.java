/*
 * Holds one FullscreenListener reference, fixed when the holder is built.
 */
package app.fullscreen;

public final class FullscreenHolder {
    public final FullscreenListener listener;

    public FullscreenHolder(FullscreenListener fullscreenListener) {
        this.listener = fullscreenListener;
    }
}
