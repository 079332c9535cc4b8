/*
 * Counts the values emitted into it as a flow collector, one per emit. It throws
 * ArithmeticException once the Int counter wraps past its maximum into negative values.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndexCounter : FlowCollector<Any?> {
    @JvmField
    var index = 0

    override suspend fun emit(value: Any?) {
        val current = index++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        Integer.valueOf(current)
    }
}
