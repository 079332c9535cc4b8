/*
 * Read-only pair that equals any Map.Entry with an equal key and value. Its hash XORs the two
 * hashes, treating null as 0.
 */
package unnamed

open class MutableEntry<out K, out V>(
    final override val key: K,
    override val value: V
) : Map.Entry<K, V> {
	final override fun equals(other: Any?): Boolean {
		if (other !is Map.Entry<*, *>) return false

		return other.key == key && other.value == value
	}

	final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

	final override fun toString(): String = "$key=$value"
}
