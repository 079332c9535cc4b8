package unnamed

/**
 * Registered by the deeplink domain module under [DeeplinkState]; nothing in the app resolves it.
 * As a state it stands for "nothing to show", like [DeeplinkState.Idle].
 */
class DeeplinkStateUseCase : DeeplinkState
