package unnamed

/**
 * What a mixlist fetch came to: stored (or still valid), refused while another fetch runs, or the
 * error the server or the network gave.
 */
sealed class FetchResult {
    object Success : FetchResult()
    object Loading : FetchResult()
    data class Error(val error: Throwable) : FetchResult()
}
