package unnamed

/**
 * Interface for any type that exposes a DataProvider through a read-only provider property.
 */
interface ProviderSource {
    val provider: DataProvider
}
