/*
 * Key whose equality and hash cover source, name and kind together.
 */
package unnamed

/**
 * Key made of a source, an optional name and a kind.
 */
class CacheKey2(
    @JvmField val source: KeySource,
    @JvmField val name: String?,
    @JvmField val kind: KeyKind,
) : CacheKeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // kind is compared by identity, source and name by equals; two null names count as equal.
        return other is CacheKey2 &&
            source == other.source &&
            name == other.name &&
            kind === other.kind
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null name adds 0 to the hash.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
