/*
 * Creates a collector, runs the block on it, then finishes it before returning.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

inline fun buildValueCollector(block: FlowCollector.() -> Unit): FlowCollector {
    val collector = FlowCollector()
    block(collector)
    collector.finish()
    return collector
}
