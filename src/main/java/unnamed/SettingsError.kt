package unnamed

/**
 * Why the Usage Access settings screen could not be opened (see UsageAccessNavigator).
 */
enum class SettingsError {
    SECURITY_DENIED,
    ACTIVITY_NOT_FOUND,
}
