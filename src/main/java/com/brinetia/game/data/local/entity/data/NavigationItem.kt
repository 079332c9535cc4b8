/*
 * Holds one navigation entry as six nullable strings, exposed as plain mutable Java fields, with
 * value-based equality, hashing and a readable string form.
 */
package com.brinetia.game.data.local.entity.data

class NavigationItem {

    @JvmField var id: String? = null
    @JvmField var text: String? = null
    @JvmField var image: String? = null
    @JvmField var startColor: String? = null
    @JvmField var endColor: String? = null
    @JvmField var destination: String? = null

    /**
     * Two items are equal only when all six fields match, and a field that is null in both counts
     * as matching because Kotlin's != treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationItem) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (image != other.image) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (destination != other.destination) return false
        return true
    }

    // Hashes the same six fields that equals compares, so equal instances share a hash code.
    override fun hashCode(): Int =
        listOf(id, text, image, startColor, endColor, destination).hashCode()

    override fun toString(): String =
        "NavigationItem(id=$id, text=$text, image=$image, startColor=$startColor, " +
                "endColor=$endColor, destination=$destination)"
}
