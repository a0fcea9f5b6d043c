package app.ui.components

/**
 * One segment of a text with links: a [Link] that reports its tag when tapped, or [Plain] text.
 */
sealed class LinkContent
