/*
 * Exposes a ProviderSource as a FlowProvider by returning the source's flow directly.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class FlowProviderWrapper(private val delegate: ProviderSource) : FlowProvider {
    override fun flow(): Flow<*> = delegate.flow()
}
