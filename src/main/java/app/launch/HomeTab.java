/*
 * Represents the home bottom-bar item through one static instance carrying the HOME key, its icon
 * and its label.
 */
package app.launch;

import com.selvovo.android.R;

public final class HomeTab extends BottomBarItem {
    public static final HomeTab home = new HomeTab("HOME", R.drawable.home_icon, R.string.home_bottomBar_label);

    public HomeTab(String name, int iconRes, int labelRes) {
        super(name, iconRes, labelRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, so separately constructed HomeTab objects compare equal and
        // share the fixed hash.
        return !(other instanceof HomeTab) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1014906892;
    }

    @Override
    public final String toString() {
        return "Home";
    }
}
