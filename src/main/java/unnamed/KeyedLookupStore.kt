/*
 * Subclasses BaseLookupStore, overriding its keyed boolean lookup and its entry lookup.
 */
package unnamed

internal class KeyedLookupStore : BaseLookupStore() {
    override fun lookupByKey(key: StoreKey): Boolean {
        TODO()
    }

    override fun lookupEntry(key: GenericWrapper): Any? {
        TODO()
    }
}
