package unnamed

/**
 * The device health checks the backend can ask for.
 */
enum class CheckType {
    PLAY_INTEGRITY
}
