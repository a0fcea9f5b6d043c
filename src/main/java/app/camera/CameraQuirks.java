/*
 * Holds a fixed 320 by 240 preview Size and a shared QuirkSettings built with false. Each instance
 * also holds the repeating-stream video-recording quirk, looked up by class from
 * ThemeHolder.theme.
 */
package app.camera;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import app.theme.ThemeHolder;
import app.ui.helpers2.QuirkSettings;

public final class CameraQuirks {
    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final QuirkSettings DEFAULT_QUIRK = new QuirkSettings(false);
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk;

    public CameraQuirks() {
        // The lookup runs once, in the constructor, and its result sits in a final field for the
        // instance's lifetime.
        this.repeatingStreamQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk)
                ThemeHolder.theme.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
