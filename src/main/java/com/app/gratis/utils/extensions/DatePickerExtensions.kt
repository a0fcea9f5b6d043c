/*
 * Reorders a DatePicker's framework spinners. It finds them through the android package's resource
 * ids and moves them within their shared parent.
 */
package com.app.gratis.utils.extensions

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

/**
 * Puts a spinner-mode picker's day, month and year spinners in the order [order] gives ("dmy":
 * day, month, year). A picker in calendar mode, or an order that does not name all three, is left
 * as it is.
 */
fun DatePicker.setDateOrder(order: String) {
    val system = Resources.getSystem()
    // findViewById gives null where the picker has no such view, as in calendar mode, and
    // mapNotNull then drops it.
    fun spinner(name: String): View? = findViewById(system.getIdentifier(name, "id", "android"))
    val byLetter = mapOf('d' to spinner("day"), 'm' to spinner("month"), 'y' to spinner("year"))
    val spinners = order.lowercase().mapNotNull { byLetter[it] }
    val parent = spinners.firstOrNull()?.parent as? ViewGroup ?: return
    if (spinners.size != 3 || spinners.any { it.parent !== parent }) return
    spinners.forEach { parent.removeView(it) }
    // The spinners are removed first, then added back at indexes 0 to 2 in the requested order.
    spinners.forEachIndexed { index, view -> parent.addView(view, index) }
}
