/*
 * Provides the categories bottom-bar item as one static instance built from the CATEGORIES key,
 * icon and label resources.
 */
package app.launch;

import com.selvovo.android.R;

public final class CategoriesTab extends BottomBarItem {
    public static final CategoriesTab categories = new CategoriesTab("CATEGORIES", R.drawable.categories_icon, R.string.categories_bottomBar_label);

    public CategoriesTab(String name, int iconRes, int labelRes) {
        super(name, iconRes, labelRes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every CategoriesTab instance equals every other because only the class is checked;
        // hashCode returns a constant to agree.
        return !(other instanceof CategoriesTab) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1014410609;
    }

    @Override
    public final String toString() {
        return "Categories";
    }
}
