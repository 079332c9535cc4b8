package unnamed

/**
 * Logs each state the mixlist screen's load reaches (MIXLIST_LOAD_LOADING, _SILENT, _SUCCESS,
 * _ERROR) to the module's analytics.
 */
class MixlistLoader(private val analytics: Analytics) {
    fun update(state: LoadState) {
        val name = when (state) {
            LoadState.Loading -> "LOADING"
            LoadState.Silent -> "SILENT"
            is LoadState.Success<*> -> "SUCCESS"
            is LoadState.Error -> "ERROR"
        }
        analytics.track("MIXLIST_LOAD_$name", if (state is LoadState.Error) mapOf("error" to state.error.message) else emptyMap())
    }

    /** Same as [update]. */
    fun load(state: LoadState) = update(state)
}
