package unnamed

/**
 * Registered by the deeplink domain module under [GuardedParseDeeplink]; nothing in the app resolves it.
 */
class GuardedParseDeeplinkUseCase : GuardedParseDeeplink
