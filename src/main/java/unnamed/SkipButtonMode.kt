/*
 * Lists four skip-button modes; the code here attaches no behavior to them.
 */
package unnamed

enum class SkipButtonMode {
    ALL,

    ALL_NO_SKIP_BUTTON,

    DISABLED,

    OVERLAY,
}
