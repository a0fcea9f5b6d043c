/*
 * Forwards any item click to onClick with the Link's tag; the clicked item itself is not used.
 */
package app.ui.components

import app.dispatch.o_2

internal class LinkClickAction(
    private val onClick:  (RetryExhaustedTask) -> Unit,
    private val widgetData: Link
) {
    fun onItemClick(it: o_2) {
        widgetData.tag.let(onClick)
    }
}
