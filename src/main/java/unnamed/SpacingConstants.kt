/*
 * Holds two float paddings and a PaddingValues whose start and end are both g0.b.
 */
package unnamed

import androidx.annotation.Keep

@Keep
object SpacingConstants {

    val smallPadding = 4f
    val mediumPadding = 8f

    val defaultPaddingValues = androidx.compose.foundation.layout.PaddingValues(
        start = androidx.compose.material.g0.b,
        end = androidx.compose.material.g0.b
    )
}
