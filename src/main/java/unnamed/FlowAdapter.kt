/*
 * Implements FlowFactory by taking the event DAO out of MixlistDaos once, at construction.
 */
package unnamed

public class FlowAdapter : FlowFactory {
	@JvmField public val scope: ScopeProvider
	@JvmField public val source: EventDao

	public constructor(dao: MixlistDaos, scope: ScopeProvider) : super() {
		this.source = dao.eventDao
		this.scope = scope
	}

	/**
	 * Each call observes the DAO again and pairs that flow with this adapter in a new AdaptedFlow.
	 */
	public override fun createFlow(): AdaptedFlow {
		val upstream = source.observe()
		return AdaptedFlow(upstream, this)
	}
}
