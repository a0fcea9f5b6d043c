// Stand-in for com.google.android.flexbox.FlexDirection (Google's flexbox-layout library, not served by Maven Central).
package com.google.android.flexbox;

/** The direction items run in (flexbox values). */
public interface FlexDirection {
    int ROW = 0;
    int ROW_REVERSE = 1;
    int COLUMN = 2;
    int COLUMN_REVERSE = 3;
}
