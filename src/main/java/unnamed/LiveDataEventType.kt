package unnamed

/** Events posted through [LiveDataProvider]. */
enum class LiveDataEventType {
    DISPLAY_APPEAL
}
