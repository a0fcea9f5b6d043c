/*
 * Plain, unstyled text segment of LinkContent, the counterpart to Link.
 */
package app.ui.components

data class Plain(val text: String) : LinkContent()
