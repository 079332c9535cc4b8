package unnamed

/**
 * Level NONE and an empty b(), so every message is dropped.
 */
internal class NoOpLogger : cga(wt9.NONE) {
    override fun b(level: wt9, msg: String) = Unit
}
