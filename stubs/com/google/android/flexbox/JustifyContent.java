// Stand-in for com.google.android.flexbox.JustifyContent (Google's flexbox-layout library, not served by Maven Central).
package com.google.android.flexbox;

/** How items are spread along a row (flexbox values). */
public interface JustifyContent {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int SPACE_BETWEEN = 3;
    int SPACE_AROUND = 4;
}
