/*
 * Resolves the canonical names of two coroutine internals by reflection once, at initialization,
 * and falls back to the literal class name if the lookup throws.
 */
package unnamed

object CoroutineDebugNames {
    const val DEFAULT_FLAG = 0
    private val baseContinuationName = runCatching {
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    private val stackTraceRecoveryName = runCatching {
        Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName
    }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

}
