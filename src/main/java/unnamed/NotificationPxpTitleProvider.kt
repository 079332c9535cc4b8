/*
 * Resolves its text from the notification_pxp string resource of the given context.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.R

class NotificationPxpTitleProvider : StringResolver {
    override fun resolve(context: Context): String = context.getString(R.string.notification_pxp)
}
