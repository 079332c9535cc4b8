/*
 * Immutable data record pairing a type with an id and a positionId, all strings.
 */
package unnamed

data class IdItem(
    val type: String,
    val id: String,
    val positionId: String
)
