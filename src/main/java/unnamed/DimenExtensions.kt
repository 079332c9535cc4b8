package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.brinetia.common.extension.getResourceId
import kotlin.math.roundToInt

/** This many dp in pixels on the given context's display. */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

/** The drawable with this resource id (or that this theme attribute names), or null when it can't be loaded. */
fun Int.drawable(context: Context): Drawable? = AppCompatResources.getDrawable(context,
    if (context.resources.getResourceTypeName(this) == "attr") context.getResourceId(this) else this)
