package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/** The drawable (or theme attribute's drawable) with this resource id, for [context]. */
fun Int.resolveDrawable(context: Context): Drawable? = context.resolveDrawable(this)
