/*
 * Holds one entry of a mixlist layout as eight mutable Java-visible fields, with equality, hashing
 * and toString all based on every field.
 */
package com.brinetia.game.data.local.entity.layout

class MixlistItem {

    @JvmField var id: String? = null
    @JvmField var position: Int = 0
    @JvmField var type: String? = null
    @JvmField var itemIds: String? = null
    @JvmField var unlock: String? = null
    @JvmField var lastUpdated: Long = 0
    @JvmField var measurement: String? = null
    @JvmField var listTitle: String? = null

    /**
     * Position and lastUpdated take part in equality, so the same item with a newer timestamp or a
     * new position compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixlistItem) return false
        if (id != other.id) return false
        if (position != other.position) return false
        if (type != other.type) return false
        if (itemIds != other.itemIds) return false
        if (unlock != other.unlock) return false
        if (lastUpdated != other.lastUpdated) return false
        if (measurement != other.measurement) return false
        if (listTitle != other.listTitle) return false
        return true
    }

    /**
     * Hashes the fields in the same order equals checks them, so equal items always produce the
     * same hash.
     */
    override fun hashCode(): Int =
        listOf(id, position, type, itemIds, unlock, lastUpdated, measurement, listTitle).hashCode()

    override fun toString(): String =
        "MixlistItem(id=$id, position=$position, type=$type, itemIds=$itemIds, " +
                "unlock=$unlock, lastUpdated=$lastUpdated, measurement=$measurement, " +
                "listTitle=$listTitle)"
}
