package unnamed

/**
 * The service that ProvidedServiceFactory provides; it holds no state.
 */
class ProvidedService
