/*
 * Presets BaseErrorInfo with an empty first argument, flagged internal.
 */
package unnamed

class DefaultErrorInfo: BaseErrorInfo(
    "",
    isInternal = true
)
