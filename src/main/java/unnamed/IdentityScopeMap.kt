/*
 * Maps objects, matched by identity, to sets of scopes. Keys and their scope sets sit in parallel
 * slot arrays. The first size entries of indices hold the slot numbers of live keys, sorted by
 * identity hash code so that indexOf can binary-search them. The entries after those list free
 * slots, which inserts reuse in order. indexOf returns positions in indices, not slot numbers, and
 * scopesAt takes such a position.
 */
package unnamed

class IdentityScopeMap<T : Any> {
    /**
     * Number of live keys; indices[0 until size] are their slots and indices[size until capacity]
     * are free slots.
     */
    private var size: Int = 0

    // Slot numbers of the keys, sorted by the keys' identity hash codes.
    private var indices: IntArray = IntArray(MinCapacity) { it }
    /**
     * Holds null at every free slot, so a slot's key is cleared whenever that slot is freed.
     */
    private var keys: Array<Any?> = arrayOfNulls(MinCapacity)
    /**
     * A freed slot keeps its emptied set, and the next key placed in that slot reuses it.
     */
    private var scopeSets: Array<ScopeSet<Any?>?> = arrayOfNulls(MinCapacity)

    operator fun contains(element: T): Boolean = indexOf(element) >= 0

    /**
     * index must be a position from indexOf; the double bang throws if that slot never received a
     * set.
     */
    fun scopesAt(index: Int): ScopeSet<Any?> {
        return scopeSets[indices[index]]!!
    }

    /**
     * Removes scope from every key's set, then compacts the live keys in one pass. Keys whose sets
     * are still non-empty are moved forward in their existing order, which keeps the hash sort.
     * For example, with set sizes [2,0,1] after removal, indices becomes [a,c,b], b's key is
     * nulled and size becomes 2.
     */
    fun removeScope(scope: Any) {
        // Move the keys whose scope sets are still non-empty to the front
        var j = 0
        for (i in 0 until size) {
            val index = indices[i]
            val set = scopeSets[index]!!
            set.remove(scope)
            val isEmptySet = set.size == 0
            if (!isEmptySet) {
                if (j != i) {
                    // Swap indexes
                    val cur = indices[j]
                    indices[j] = indices[i]
                    indices[i] = cur
                }
                j += 1
            }
        }

        // Remove keys
        for (i in j until size) {
            keys[indices[i]] = null
        }
        size = j
    }

    /**
     * Returns whether value's set contained scope, and false when value is absent. If the set
     * becomes empty, later positions shift left by one and the freed slot is parked at size-1, so
     * it becomes the first free slot; for example, removing position 0 of 3 moves positions 1..2
     * to 0..1.
     */
    fun remove(value: T, scope: Any?): Boolean {
        val index = indexOf(value)
        if (index >= 0) {
            val keyIndex = indices[index]
            val set = scopeSets[keyIndex]
            if (set != null) {
                val removed = set.remove(scope)
                val isEmptySet = set.size == 0
                if (isEmptySet) {
                    // Remove value completely
                    if (index + 1 < size) {
                        indices.copyInto(indices, index, index + 1, size)
                    }
                    indices[size - 1] = keyIndex
                    keys[keyIndex] = null
                    size--
                }
                return removed
            }
        }
        return false
    }

    fun clear() {
        // All three arrays always have the same length because growth doubles them together, so
        // looping over scopeSets also covers indices and keys.
        for (i in scopeSets.indices) {
            scopeSets[i]?.clear()
            indices[i] = i
            keys[i] = null
        }
        size = 0
    }

    fun addScope(value: T, scope: Any) {
        var index = -1
        var set: ScopeSet<Any?>? = null
        if (size > 0) {
            index = indexOf(value)
            if (index >= 0) {
                set = scopesAt(index)
            }
        }
        if (set == null) {
            // With size 0, index stays -1, giving insertion point 0; otherwise indexOf's
            // -(point+1) is inverted, so -2 gives point 1.
            val insertionIndex = -(index + 1)
            if (size < indices.size) {
                val keyIndex = indices[size]
                keys[keyIndex] = value
                // Reuses a set left in this free slot by an earlier removal, or creates one.
                scopeSets[keyIndex] = scopeSets[keyIndex]
                    ?: ScopeSet<Any?>().also { scopeSets[keyIndex] = it }

                if (insertionIndex < size) {
                    indices.copyInto(indices, insertionIndex + 1, insertionIndex, size)
                }
                indices[insertionIndex] = keyIndex
                set = scopeSets[keyIndex]!!
                size++
            } else {
                // The arrays are full here, so slots 0 until size are all live and the new key
                // takes slot size; capacity doubles, for example from 50 to 100.
                val newCapacity = indices.size * 2
                scopeSets = scopeSets.copyOf(newCapacity)
                set = ScopeSet()
                scopeSets[size] = set
                keys = keys.copyOf(newCapacity)
                keys[size] = value

                val indices = IntArray(newCapacity)
                // Positions past the new entry list their own slot numbers as the fresh free
                // slots.
                var i = size + 1
                while (i < indices.size) {
                    indices[i] = i
                    i++
                }
                if (insertionIndex < size) {
                    this.indices.copyInto(indices, insertionIndex + 1, insertionIndex, size)
                }
                indices[insertionIndex] = size
                if (insertionIndex > 0) {
                    this.indices.copyInto(indices, 0, 0, insertionIndex)
                }
                this.indices = indices
                size++
            }
        }
        set.add(scope)
    }

    /**
     * Binary search on identity hash codes that returns a position, or -(insertion point + 1). For
     * example, with hashes [10,20,30] and a search for 25, low ends at 2 and the result is -3.
     */
    fun indexOf(value: T): Int {
        var low = 0
        var high = size - 1
        val valueHashcode = System.identityHashCode(value)
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = keys[indices[mid]]!!
            val cmp = System.identityHashCode(midVal).compareTo(valueHashcode)

            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else if (value === midVal) { // successful match
                return mid
            } else {
                // If hashcode is same but identity is not, we'll do linear search
                // Check left side
                for (i in mid - 1 downTo 0) {
                    val left = keys[indices[i]]!!
                    if (left === value) {
                        return i
                    } else if (System.identityHashCode(left) != valueHashcode) {
                        // If hash doesn't match on the left, do not check it anymore.
                        break
                    }
                }
                // Check right side
                for (i in mid + 1 until size) {
                    val right = keys[indices[i]]!!
                    if (right === value) {
                        return i
                    } else if (System.identityHashCode(right) != valueHashcode) {
                        // Not found; the value belongs at this position
                        return -(i + 1)
                    }
                }
                return -(size + 1)
            }
        }
        // If match is not found, return -(insertion point + 1)
        return -(low + 1)
    }

    companion object {
        /**
         * Initial capacity of all three arrays.
         */
        private const val MinCapacity = 50
    }
}
