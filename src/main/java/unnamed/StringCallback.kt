/*
 * A single-method callback, so a lambda can be used as one, and it receives a possibly null
 * string.
 */
package unnamed

fun interface StringCallback {
    fun accept(result: String?)
}
