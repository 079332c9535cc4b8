package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.roundToInt

/** This many dp in pixels on the given context's display. */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

/** The drawable with this resource id, or null when it can't be loaded. */
fun Int.drawable(context: Context): Drawable? = AppCompatResources.getDrawable(context, this)
