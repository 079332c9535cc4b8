/*
 * Holds one list entry's id, type, position, optional tag, measurement and title, item ids,
 * optional unlock value and update time, with equality, hashing and printing based on these
 * values.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult

class MixlistItem2(
    val id: String,
    val type: String,
    val position: Int,
    val tag: String?,
    val measurement: MeasureResult?,
    val title: ItemTitle?,
    val itemIds: List<*>,
    val unlock: Long?,
    val lastUpdated: Long,
) {

    /**
     * A fold with multiplier 31 over all nine fields in declaration order, where null optionals
     * add 0, so objects that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + position
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (measurement?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        // The list hashes by its elements, so two lists with equal contents give the same hash.
        result = 31 * result + itemIds.hashCode()
        result = 31 * result + (unlock?.hashCode() ?: 0)
        result = 31 * result + lastUpdated.hashCode()
        return result
    }

    /**
     * Checks fields in the same order as hashCode; an optional field matches when both sides are
     * null or when its values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixlistItem2) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (position != other.position) return false
        if (tag != other.tag) return false
        if (measurement != other.measurement) return false
        if (title != other.title) return false
        if (itemIds != other.itemIds) return false
        if (unlock != other.unlock) return false
        if (lastUpdated != other.lastUpdated) return false

        return true
    }

    /**
     * Prints every field, so two items that are equal also print the same.
     */
    override fun toString(): String {
        return "MixlistItem(" +
                "id=$id, " +
                "type=$type, " +
                "position=$position, " +
                "tag=$tag, " +
                "measurement=$measurement, " +
                "title=$title, " +
                "itemIds=$itemIds, " +
                "unlock=$unlock, " +
                "lastUpdated=$lastUpdated" +
                ")"
    }
}
