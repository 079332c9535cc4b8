/*
 * Abstract store with a metadata map and a per-key lookup. Key equality and hashing use only the
 * name, so keys with the same name but different type arguments count as equal.
 */
package unnamed

abstract class KeyValueStore2 {

    abstract val metadata: Map<String, Any?>

    abstract fun getValue(key: KeyValueStore2.Key<*>): Any?

    class Key<T>(val name: String) {
        override fun equals(other: Any?): Boolean {
            return (other is KeyValueStore2.Key<*> && name == other.name)
        }

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String {
            return name
        }
    }

    class TypeTag<T>
}
