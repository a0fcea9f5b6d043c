/*
 * Bundles every argument of AppNavKt.scaffoldScreen into one callable object: invoke casts the
 * composer and replays the stored values in constructor order, with the composer inserted before
 * the flags. The second invoke argument is only unboxed, so a null or non-Integer value throws
 * there, before scaffoldScreen is reached.
 */
package app.launch;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import q8.z_2;

import qr.a_2;
import qr.e_2;
import qr.f;

public final class ScreenBodyContent implements e_2 {
    public final z_2 navState;

    public final boolean isLoading;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean isEnabled;
    public final a_2 action;
    public final f style;
    public final int flags;
    public final int modifierFlags;

    public ScreenBodyContent(z_2 navState, boolean isLoading,
                             String title, String subtitle, String description,
                             boolean isEnabled, a_2 action, f style,
                             int flags, int modifierFlags) {
        this.navState = navState;
        this.isLoading = isLoading;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.isEnabled = isEnabled;
        this.action = action;
        this.style = style;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        s_2 c = (s_2) composer;
        ((Integer) unused).getClass();
        // The low bit is forced on before G: flags 4 becomes 5, while 5 stays 5; modifierFlags
        // passes through unchanged.
        int i = a0_2.G(flags | 1);
        AppNavKt.scaffoldScreen(navState, isLoading,
                title, subtitle, description,
                isEnabled, action, style, c, i, modifierFlags);
        return c0_2.a;
    }
}
