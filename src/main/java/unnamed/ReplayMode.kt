/*
 * Enumerates two modes, Restart and Reverse, in that declaration order.
 */
package unnamed

internal enum class ReplayMode {
    Restart,

    Reverse,
}
