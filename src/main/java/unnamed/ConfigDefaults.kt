/*
 * Holds mutable defaults shared through one singleton: empty strings, a false flag, a zero-by-zero
 * size, and UNDEFINED state and mode.
 */
package unnamed

object ConfigDefaults {
    var defaultName: String = ""
    var defaultFlag: Boolean = false
    var defaultState: ConfigState = ConfigState.UNDEFINED
    var defaultSize: IntPair = IntPair(0, 0)
    var defaultLabel: String = ""
    var defaultTag: String = ""
    var defaultValue: String = ""
    var defaultMode: ConfigMode = ConfigMode.UNDEFINED
}
