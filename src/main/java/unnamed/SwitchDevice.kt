package unnamed

/**
 * Deeplink domain contract the deeplink Koin module registers SwitchDeviceUseCase under; nothing in the
 * app calls a member of it.
 */
interface SwitchDevice
