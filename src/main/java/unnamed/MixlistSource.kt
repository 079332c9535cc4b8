package unnamed

/**
 * Supertype of MixlistProvider, with the members MixlistProvider overrides.
 */
interface MixlistSource {
    fun getMixlist(): Mixlist
}
