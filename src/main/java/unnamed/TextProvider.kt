package unnamed

import android.content.Context

/**
 * Supplies the text of a notification.
 */
interface TextProvider {
    fun getText(context: Context): CharSequence
}
