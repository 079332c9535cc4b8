package unnamed

/**
 * Deeplink domain contract the deeplink Koin module registers PixalateCheckUseCase under; nothing in the
 * app calls a member of it.
 */
interface PixalateCheck
