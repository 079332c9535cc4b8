package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Builds the packed colour values that [SocialProvider] holds.
 */
object ColorFactory {
    /**
     * Packs an ARGB colour such as 0xFF4167B2 the way Compose's Color does.
     */
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
