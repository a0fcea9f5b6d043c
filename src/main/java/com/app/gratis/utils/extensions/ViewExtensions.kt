/*
 * View helpers: a click listener that drops clicks arriving within CLICK_DEBOUNCE_MS of the last
 * handled one, several other names for that listener, and visibility shortcuts.
 */
package com.app.gratis.utils.extensions

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this, in milliseconds, count as one. */
private const val CLICK_DEBOUNCE_MS = 600L

/**
 * Sets a click listener that ignores further clicks for a short interval after one is handled,
 * so a double tap cannot run the action (a navigation, a cart call) twice.
 */
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    // Each listener keeps the time of its own last handled click. 0 means there has been none yet,
    // so the first click always runs.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes do not matter. For example, clicks
        // at 1000, 1400 and 1700 ms run the first and third, because an ignored click does not
        // update lastClick.
        if (lastClick != 0L && now - lastClick < CLICK_DEBOUNCE_MS) return@setOnClickListener
        lastClick = now
        action(view)
    }
}

/** Other name of [setDebouncedClickListener]. */
fun View.setSafeClickListener(action: (View) -> Unit) = setDebouncedClickListener(action)

/** Other name of [setDebouncedClickListener]. */
fun View.setClickListener(action: (View) -> Unit) = setDebouncedClickListener(action)

/** Other name of [setDebouncedClickListener]. */
fun View.debouncedClick(action: (View) -> Unit) = setDebouncedClickListener(action)

/** Other name of [setDebouncedClickListener]. */
fun View.onDebouncedClick(action: (View) -> Unit) = setDebouncedClickListener(action)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

/** Other name of [setDebouncedClickListener]. */
fun View.setOnSafeClickListener(action: (View) -> Unit) = setDebouncedClickListener(action)

/** Other name of [setDebouncedClickListener]. */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setDebouncedClickListener(action)

/** Other name of [setDebouncedClickListener]. */
fun View.setDebounceClickListener(action: (View) -> Unit) = setDebouncedClickListener(action)

/** Other name of [setDebouncedClickListener]. */
fun View.debounceClick(action: (View) -> Unit) = setDebouncedClickListener(action)

/** Other name of [hide]. */
fun View.hideView() = hide()
