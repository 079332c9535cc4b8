/*
 * Reads the system font weight adjustment on API 31 and later, and uses 0 on older versions.
 */
package unnamed

import android.content.Context
import android.os.Build

internal object FontWeightUtils {
    @JvmStatic
    fun create(context: Context): FontWeightAdjustment {
        val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
            context.resources.configuration.fontWeightAdjustment
        } else {
            0
        }
        return FontWeightAdjustment(fontWeightAdjustment)
    }
}
