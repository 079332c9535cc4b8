package unnamed

/**
 * One check and its level; either is null when the backend names one the app does not know.
 */
data class SettingItem(
    val name: CheckType?,
    val value: SettingLevel?
)
