package unnamed

/**
 * How strictly the backend wants a check run.
 */
enum class SettingLevel {
    DISABLED,
    OPTIONAL,
    REQUIRED
}
