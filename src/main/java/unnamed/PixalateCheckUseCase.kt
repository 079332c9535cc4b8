package unnamed

/**
 * Registered by the deeplink domain module under [PixalateCheck]; nothing in the app resolves it.
 */
class PixalateCheckUseCase : PixalateCheck
