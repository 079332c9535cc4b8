package unnamed

import android.app.Activity
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.brinetia.view.dialog.user.PromoCodeDialog
import com.brinetia.brinetia.model.singleton.user.UserManager

/**
 * Supertype of UserUpdateCallback, with the members UserUpdateCallback overrides.
 */
interface PromoCodeHandler {
    fun onSuccess(result: LeaderboardResult): Unit
    fun onError(retrofitCode: Int, errDomain: String, errMessage: String): Unit
}
