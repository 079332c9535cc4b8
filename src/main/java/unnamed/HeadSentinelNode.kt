package unnamed

open class HeadSentinelNode : kotlinx.coroutines.internal.d() {
    final override fun F(): Boolean = false

    /**
     * Removal always throws IllegalStateException with "head cannot be removed".
     */
    final override fun G(): Boolean = error("head cannot be removed")
}
