/*
 * A callback that receives two strings at once.
 */
package unnamed

interface StringPairCallback {
    fun onPair(a: String, b: String)
}
