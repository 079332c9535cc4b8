/*
 * Data class holding a type and an id; toString renders them as IdItem(type=..., id=...).
 */
package unnamed

data class IdItem2(
    val type: String,
    val id: String
) {
    override fun toString(): String = "IdItem(type=$type, id=$id)"
}
