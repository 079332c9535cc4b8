/*
 * Sealed UI state: either a Loading singleton or an Error holding an exception.
 */
package unnamed

sealed interface UiState {
    object Loading : UiState

    data class Error(@JvmField val exception: Exception) : UiState
}
