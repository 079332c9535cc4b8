/*
 * Key with no fields: every JoinedKey equals every other, and all share hash code 0, so a map
 * holds at most one.
 */
package unnamed

class JoinedKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "JoinedKey(left=null, right=null)"
}
