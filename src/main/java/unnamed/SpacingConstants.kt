package unnamed

import androidx.annotation.Keep

@Keep
object SpacingConstants {

    /**
     * These paddings are plain Float values, so callers must apply their own unit.
     */
    val smallPadding = 4f
    val mediumPadding = 8f

    val defaultPaddingValues = androidx.compose.foundation.layout.g2.b(
        androidx.compose.material.g0.b,
        androidx.compose.material.g0.b,
        0f,
        10
    )
}
