package unnamed

import android.content.Context
import androidx.annotation.AttrRes
import com.brinetia.brinetia.extension.getAttrColor

/**
 * Colours of the current theme, looked up by attribute.
 */
object ThemeAttrs {
    @JvmStatic
    fun getColor(context: Context, @AttrRes attr: Int): Int = context.getAttrColor(attr)
}
