package unnamed

/**
 * Defines the lifetime of the service.
 */
enum class ServiceLifetime {
    /**
     * Constant order fixes ordinal values; reordering changes ordinal and compareTo results.
     */
    Singleton,
    Factory,
    Scoped
}
