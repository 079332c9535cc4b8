/*
 * Functional interface turning request arguments and a value into a result.
 */
package unnamed

fun interface RequestProcessor {
    fun apply(requestArgs: RequestArgs, value: Any?): Any?

    class Marker
}
