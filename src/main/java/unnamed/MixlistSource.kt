package unnamed

import com.brinetia.mixlist.AppKoin

/**
 * Supertype of MixlistProvider, with the members MixlistProvider overrides.
 */
interface MixlistSource {
    fun getMixlist(): Mixlist
}
