package model

/** A search the user made: what was shown, when, and the link it opens. */
data class SearchSource(val displayName: String?, val time: Long, val link: String? = null)
