package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that aborts the flow as soon as [checker] rejects a value.
 */
class ConditionCheckCollector(checker: (suspend (Any?) -> Boolean)? = null) : FlowCollector<Any?> {
    private val checker: (suspend (Any?) -> Boolean)? = checker

    override suspend fun emit(value: Any?) {
        // Stop collecting once a value fails the check.
        if (checker?.invoke(value) == false) {
            // Throwing ends collection; passing this lets a catcher tell which collector aborted.
            throw ConditionFailedException(this)
        }
    }
}
