package unnamed

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

inline fun buildValueCollector(block: ValueCollector.() -> Unit): ValueCollector {
    val collector = ValueCollector()
    block(collector)
    // finish runs only after block returns normally; if block throws, it is skipped.
    collector.finish()
    return collector
}
