/*
 * Creates each ScopeHandle from provider.current(), read on every call, paired with this factory.
 */
package unnamed

class ScopeFactory(
    source: ScopeConfig,
    val factory: ScopeCallbacks
) : ScopeSource {
    val provider: TokenProvider = source.tokenProvider

    override fun createScope(): ScopeHandle {
        return ScopeHandle(provider.current(), this)
    }
}
