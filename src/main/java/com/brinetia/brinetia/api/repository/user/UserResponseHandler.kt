/*
 * Applies a successful user response to app-wide state. Feature flags and avatars are updated
 * first. If the payload holds a user object, that user becomes the local user. Then, in the
 * application scope, cached game and offer data is cleared if the mixlist flag changed, and the
 * user is persisted.
 */
package com.brinetia.brinetia.api.repository.user

import android.content.Context
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.common.app.ApplicationOverseer
import unnamed.JsonUtils
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class UserResponseHandler(private val context: Context, private val repository: UserRepository): BrinetiaHttpResponseHandler() {
    override fun onSuccess(result: BrinetiaServerResponse) {
        // Read before setFeatures so the comparison below sees the old flag value.
        val previousMixlistEnabled = FeatureManager.checkEnabled("mixlist")
        FeatureManager.setFeatures(
            context = context,
            jsonFeatures = JsonUtils.optJsonObject("features", result.data)
        )
        AvatarManager.parseAvatars(result.data)
        val mixlistEnabled = FeatureManager.checkEnabled("mixlist")

        JsonUtils.optJsonObject("user", result.data)?.let {
            val user = User(it)
            UserManager.setLocalUser(user)
            // Runs after onSuccess returns, and clearing finishes before replaceUser because both
            // steps share one coroutine. With no user object nothing is cleared, even if the flag
            // changed.
            ApplicationOverseer.applicationScope.launch {
                // Cached game data depends on the mixlist flag, so drop it when the flag changed
                if (previousMixlistEnabled != mixlistEnabled) {
                    GameManager.instance.clearGames(context, user.uid)
                    GameListManager.clearGames(context)
                    SpecialOfferManager.clearSpecialOffers(context)
                }
                repository.userDao.replaceUser(user)
            }
        }
    }
}
