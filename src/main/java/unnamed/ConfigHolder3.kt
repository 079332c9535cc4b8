package unnamed

import androidx.annotation.Keep

/**
 * Carries no members; the marker annotation is its only content.
 */
@Keep
class ConfigHolder3
