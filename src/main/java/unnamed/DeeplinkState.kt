package unnamed

/**
 * Where the handling of a deeplink stands, as the deeplink view model shows it.
 */
sealed interface DeeplinkState {
    object Idle : DeeplinkState
    object Loading : DeeplinkState
    object Success : DeeplinkState
    data class Error(val title: String, val message: String, val code: Int) : DeeplinkState
}
