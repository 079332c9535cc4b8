/*
 * Holds a LogLevel enum ordered VERBOSE to ASSERT; the companion initializer builds a discarded
 * list.
 */
package unnamed

import java.util.ArrayList

class LogBuffer {
    companion object {
        init {
            ArrayList<Any>()
        }
    }

    enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT, }
}
