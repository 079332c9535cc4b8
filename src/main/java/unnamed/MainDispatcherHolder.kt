package unnamed

import kotlinx.coroutines.internal.isMissing

internal object MainDispatcherHolder {
    /** The main dispatcher when "kotlinx.coroutines.main.delay" is true and it can delay, otherwise the default executor. */
    internal val mainDelay: DelayProvider = run {
        // Any value other than "true", ignoring case, keeps the default executor.
        val mainDelayOptIn = kotlinx.coroutines.internal.systemProp("kotlinx.coroutines.main.delay")
        if (mainDelayOptIn == null || !mainDelayOptIn.toBoolean()) {
            return@run kotlinx.coroutines.DefaultExecutor
        }

        val mainDispatcher = MainDispatcherSource.dispatcher
        if (!mainDispatcher.isMissing() && mainDispatcher is DelayProvider) mainDispatcher
        else kotlinx.coroutines.DefaultExecutor
    }
}
