package unnamed

/**
 * Registered by the deeplink domain module under [OpenFeatureContextUpdate]; nothing in the app resolves it.
 */
class OpenFeatureContextUpdateUseCase : OpenFeatureContextUpdate
