/*
 * Calls function with the first four entries of arguments and emits its one result to collector.
 * An array shorter than four throws ArrayIndexOutOfBoundsException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <R> FourArgSuspendLambda(
    collector: FlowCollector<R>,
    arguments: Array<Any?>,
    function: suspend (Any?, Any?, Any?, Any?) -> R,
) {
    val r = function(arguments[0], arguments[1], arguments[2], arguments[3])
    collector.emit(r)
}
