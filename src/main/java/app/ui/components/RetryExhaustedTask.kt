/*
 * Link tags that tell a tapped link which flow to start.
 */
package app.ui.components

/**
 * The tag a tapped [Link] reports; CREATE_CARD opens the card creation flow.
 */
enum class RetryExhaustedTask {
    CREATE_CARD,
}
