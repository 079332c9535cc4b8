package unnamed

/**
 * Supertype of FlowAdapter, with the members FlowAdapter overrides.
 */
interface FlowFactory {
    fun createFlow(): AdaptedFlow
}
