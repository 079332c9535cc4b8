package unnamed

data class SettingsModel(
    val itemsLimit: String?,
    val items: List<SettingItem>?
)
