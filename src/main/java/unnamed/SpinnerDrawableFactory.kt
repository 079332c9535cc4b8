package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import com.brinetia.brinetia.util.image.getLoadSpinner

/** The buttons' loading spinner: the loader drawable of the given size, tinted by a theme attribute. */
object SpinnerDrawableFactory {
    fun create(context: Context, @AttrRes color: Int, size: Int): Drawable =
        context.getLoadSpinner(color, size) ?: ColorDrawable(Color.TRANSPARENT)
}
