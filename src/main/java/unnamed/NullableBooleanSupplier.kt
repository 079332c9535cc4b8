package unnamed

/**
 * Supplies a Boolean result where null is allowed as well as true and false.
 */
interface NullableBooleanSupplier {
    fun get(): Boolean?
}
