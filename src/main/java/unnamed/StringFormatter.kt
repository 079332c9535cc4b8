package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.brinetia.brinetia.util.strings.StringHelper

/**
 * Reads a string resource and fills its first marker ("::1") with [insertion].
 */
object StringFormatter {
    fun format(context: Context, @StringRes resId: Int, insertion: String?): String =
        StringHelper.insertString(context.getString(resId), insertion)
}
