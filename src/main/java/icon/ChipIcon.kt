package icon

/**
 * The leading icon a PointChipType may carry. Nothing in the tree builds or reads one, so it has no
 * members.
 */
class ChipIcon
