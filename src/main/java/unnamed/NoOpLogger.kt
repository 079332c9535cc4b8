package unnamed

import org.koin.core.logger.Level as wt9
import org.koin.core.logger.Logger as cga

/**
 * Level NONE and an empty display(), so every message is dropped.
 */
internal class NoOpLogger : cga(wt9.NONE) {
    override fun display(level: wt9, msg: String) = Unit
}
