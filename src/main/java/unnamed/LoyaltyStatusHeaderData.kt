package unnamed

/**
 * What a loyalty status header shows: the tier name, the benefits and gems lines, and whether the
 * end line is drawn.
 */
data class LoyaltyStatusHeaderData(
    val level: String,
    val benefits: String,
    val gems: String,
    val showEndLine: Boolean
)
