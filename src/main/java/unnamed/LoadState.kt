package unnamed

/**
 * Where the mixlist screen's load stands (MixlistViewModel.loadState): Loading shows the loading
 * animation, Silent keeps what is shown while a reload runs, Success carries the loaded mixlist and
 * Error the failure, which shows the retry.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Silent : LoadState()
    data class Success<T>(val data: T) : LoadState()
    data class Error(val error: Throwable) : LoadState()
}
