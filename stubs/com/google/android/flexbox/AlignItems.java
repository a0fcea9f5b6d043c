// Stand-in for com.google.android.flexbox.AlignItems (Google's flexbox-layout library, not served by Maven Central).
package com.google.android.flexbox;

/** How items line up across a row (flexbox values). */
public interface AlignItems {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int BASELINE = 3;
    int STRETCH = 4;
}
