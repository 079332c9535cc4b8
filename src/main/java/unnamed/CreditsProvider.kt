/*
 * Reports the local user's credit count, or 0 when there is no local user.
 */
package unnamed

import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.user.UserManager

@Keep
object CreditsProvider : CreditSource {
    override val credits: Int
        get() = UserManager.localUser?.credits ?: 0
}
