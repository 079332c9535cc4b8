package unnamed

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * Level NONE and an empty display(), so every message is dropped.
 */
internal class NoOpLogger : Logger(Level.NONE) {
    override fun display(level: Level, msg: String) = Unit
}
