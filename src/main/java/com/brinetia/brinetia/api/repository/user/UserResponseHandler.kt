package com.brinetia.brinetia.api.repository.user

import android.content.Context
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.launch
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler as SendCallback
import com.brinetia.brinetia.api.model.BrinetiaServerResponse as LeaderboardResult

class UserResponseHandler(private val context: Context, private val repository: UserRepository): SendCallback() {
    override fun onSuccess(result: LeaderboardResult) {
        // Read before load so a change in the mixlist flag can be detected afterwards.
        val previousMixlistEnabled = RemoteConfig.isEnabled(context, "mixlist")
        RemoteConfig.load(
            context = context,
            features = JsonUtils.optJsonObject("features", result.data)
        )
        FeatureCache.store(result.data)
        val mixlistEnabled = RemoteConfig.isEnabled(context, "mixlist")

        // Without a "user" object in the body, no local user or database update happens.
        JsonUtils.optJsonObject("user", result.data)?.let {
            val user = UserModel(it)
            UserManager.setLocalUser(user)
            // Runs after onResponse returns, so callers may briefly see the new user before caches
            // reset.
            ApplicationScope.launch {
                // Cached game data depends on the mixlist flag, so drop it when the flag changed
                if (previousMixlistEnabled != mixlistEnabled) {
                    GameManager.instance.resetGames(context, user.uid)
                    GameListManager.state.entries.clear()
                    GameListManager.state.pending.clear()
                    SpecialOfferManager.clearSpecialOffers(context)
                }
                // Saved after any reset, so the stored user follows the cleared caches.
                repository.userDao.update(user)
            }
        }
    }
}
