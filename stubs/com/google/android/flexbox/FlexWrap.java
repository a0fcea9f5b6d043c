// Stand-in for com.google.android.flexbox.FlexWrap (Google's flexbox-layout library, not served by Maven Central).
package com.google.android.flexbox;

/** Whether items wrap onto new rows (flexbox values). */
public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
    int WRAP_REVERSE = 2;
}
