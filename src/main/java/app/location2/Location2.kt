package app.location2

/**
 * The location type a StoreFilters may carry. Nothing in the tree sets, reads or names a value of it,
 * so no constant is listed.
 */
enum class Location2
