package unnamed

import android.view.View
import android.widget.Magnifier
import kotlin.math.roundToInt
import androidx.annotation.Keep as Preserved

/**
 * Supertype of MagnifierPlatform, with the members MagnifierPlatform overrides.
 */
interface MagnifierProvider {
    fun isSupported(): Boolean
    fun create(style: MagnifierSettings,
        view: View,
        density: DensityConverter,
        initialZoom: Float,): Dismissible
    fun setProgress(sourceCenter: Long, magnifierCenter: Long, zoom: Float): Unit
}
