/*
 * Holds the profile bottom-bar item as a single static instance with the PROFILE key, icon and
 * label resource.
 */
package app.launch;

import com.selvovo.android.R;

public final class ProfileTab extends BottomBarItem {
    public static final ProfileTab profile = new ProfileTab("PROFILE", R.drawable.profile_icon, R.string.profile_bottomBar_label);

    public ProfileTab(String name, int iconRes, int labelRes) {
        super(name, iconRes, labelRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ProfileTab equals any other since no fields are compared; toString and hashCode are
        // likewise fixed.
        return !(other instanceof ProfileTab) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 76507764;
    }

    @Override
    public final String toString() {
        return "Profile";
    }
}
