/*
 * Holds three read-only values, one of each part type, in fixed order.
 */
package unnamed

class TripleHolder(
    val first: LeadingPart,
    val second: MiddlePart,
    val third: TrailingPart
)
