/*
 * Two states where ordinal 0 is Closed and ordinal 1 is Open.
 */
package unnamed

enum class ExpansionState {
    Closed,
    Open
}
