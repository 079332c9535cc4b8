/*
 * A ValueSource whose fetch returns the wrapped value without suspending. Two holders are equal
 * when their values are equal, and the hash code comes from the value.
 */
package unnamed

class ValueHolder(val value: StoredValue) : ValueSource {
    override suspend fun fetch(): Any? {
        return value
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is ValueHolder &&
                value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
