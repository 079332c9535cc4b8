package unnamed

/** Refresh requests posted through [LiveDataProvider]. */
enum class RefreshType {
    FORCE_REFRESH
}
