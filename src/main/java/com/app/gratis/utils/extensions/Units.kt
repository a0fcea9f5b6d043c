package com.app.gratis.utils.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels of the device's screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
