package com.app.gratis.utils.extensions

import androidx.fragment.app.Fragment

/** Height of one row of a spinner's drop-down list. */
private const val SPINNER_ROW_DP = 48

/** Rows a drop-down list shows at most; longer lists scroll. */
private const val SPINNER_MAX_ROWS = 5

/**
 * Height in pixels of a spinner's drop-down list of [itemCount] items: one row each, at most
 * five rows (and one row for an empty list).
 */
fun Fragment.spinnerPopupHeight(itemCount: Int): Int =
    dpToPx(SPINNER_ROW_DP) * itemCount.coerceIn(1, SPINNER_MAX_ROWS)
