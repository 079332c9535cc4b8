package unnamed

/**
 * Deeplink domain contract the deeplink Koin module registers GuardedParseDeeplinkUseCase under; nothing in the
 * app calls a member of it.
 */
interface GuardedParseDeeplink
