/*
 * Supplies notification text by returning the wrapped achievement notification's source unchanged;
 * the context argument is not used.
 */
package unnamed

import android.content.Context
import com.brinetia.brinetia.notification.model.inGame.InGameAchievementNotification
import androidx.annotation.Keep

@Keep
class InGameNotificationText(val model: InGameAchievementNotification): TextProvider {
    override fun getText(context: Context): CharSequence {
        return model.source
    }
}
