package unnamed

/**
 * Registered by the deeplink domain module under [SwitchDevice]; nothing in the app resolves it.
 */
class SwitchDeviceUseCase : SwitchDevice
