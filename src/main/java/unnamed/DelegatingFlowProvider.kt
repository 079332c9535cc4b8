/*
 * Hands back the source provider's object, unchecked-cast to a Flow of T.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class DelegatingFlowProvider<T>(
    private val source: SourceProvider
) : FlowProvider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun asFlow(): Flow<T> = source.source as Flow<T>
}
