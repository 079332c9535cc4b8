package unnamed

/**
 * Supertype of KeyedLookupStore, with the members KeyedLookupStore overrides.
 */
abstract class BaseLookupStore {
    abstract fun lookupByKey(key: StoreKey): Boolean
    abstract fun lookupEntry(key: GenericWrapper): Any?
}
