package unnamed

/**
 * The service that the scoped service factories of this package provide; it holds no state.
 */
class ScopedService
