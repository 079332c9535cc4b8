/*
 * Supplies the Mixlist by handing each request to AppKoin.provideMixlist, and holds no state
 * itself.
 */
package unnamed

import com.brinetia.mixlist.AppKoin

class MixlistProvider : MixlistSource {
    override fun getMixlist(): Mixlist = AppKoin.provideMixlist()
}
