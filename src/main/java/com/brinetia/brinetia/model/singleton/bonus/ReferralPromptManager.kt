/*
 * Decides when to show the referral InviteSheet, allowing two showings in sequence while the
 * referral boost is active. A persisted prompt count gates both: showPrompt can show only at count
 * 0 (highest level at least 4 or two or more completed achievements), showSheet only at count 1
 * (elapsed totalTime beyond REFERRAL_WINDOW since the first prompt, or five or more achievements).
 * Eligibility is worked out on Dispatchers.IO and the sheet is shown on the main context;
 * recordPromptShown then advances the count and, on the first showing, stores the user's totalTime
 * as the referral time.
 */
package com.brinetia.brinetia.model.singleton.bonus

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.sheet.bonus.InviteSheet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Singleton
import unnamed.CoroutineContexts
import kotlinx.coroutines.Dispatchers
import com.brinetia.brinetia.util.storage.PrefUtils
import unnamed.TimeUtils

@Singleton
class ReferralPromptManager {

    /**
     * The repositories below are filled by this injection; if notificationRegistry is null they
     * stay uninitialized and both show methods would fail on first access.
     */
    init {
        val notificationRegistry = App.notificationRegistry
        notificationRegistry?.inject(this)
    }

    @Inject
    lateinit var achievementRepository: AchievementRepository
    @Inject
    lateinit var referralBoostRepository: ReferralBoostRepository

    companion object {
        /**
         * -1 means the count has not yet been read from PrefUtils; it is loaded lazily the first
         * time it is needed.
         */
        private var promptCount = -1
        /**
         * Same -1 convention as promptCount; showSheet loads it from PrefUtils when negative.
         */
        private var referralTime = -1L
        /**
         * Compared with the difference in the user's totalTime, not wall-clock time.
         */
        private val REFERRAL_WINDOW = TimeUtils.toMillis(90)
    }

    /**
     * Runs only after a successful show; count 0 becomes 1 (enabling showSheet), 1 becomes 2,
     * after which neither method shows again.
     */
    fun recordPromptShown() {
        if (promptCount < 0) {
            promptCount = PrefUtils.getInt("specialOfferReferralPromptKey")
        }
        var count = promptCount
        val localUser = UserManager.getLocalUser()
        val totalTime = localUser?.totalTime ?: 0L
        // The referral time is stored when the first prompt is shown
        if (count == 0) {
            referralTime = totalTime
            PrefUtils.saveLong("specialOfferReferralTimeKey", totalTime)
        }
        count++
        promptCount = count
        // Persisted so the showing order survives restarts.
        PrefUtils.saveInt("specialOfferReferralPromptKey", count)
    }

    fun showPrompt(activity: MainActivity, scope: CoroutineScope) {
        scope.launch(CoroutineContexts.main) {
            val shouldShow = withContext(Dispatchers.IO) {
                // A missing or inactive boost ends the check early, leaving promptCount unloaded.
                val referralBoost = referralBoostRepository.dao.get()
                val localUser  = UserManager.getLocalUser()
                val isAtleastLevel4 = (localUser?.highestLevel ?: 0) >= 4
                val achievementCount = achievementRepository.getCompletedAchievementCountAsync()
                val isAtleasOneAchiev = achievementCount >= 2

                when {
                    referralBoost == null -> false
                    !referralBoost.isActive() -> false
                    // Loads the stored count first; the result is then the same test as the
                    // count-0 branch.
                    promptCount < 0 -> {
                        promptCount = PrefUtils.getInt("specialOfferReferralPromptKey")
                        promptCount == 0 && (isAtleastLevel4 || isAtleasOneAchiev)
                    }

                    promptCount == 0 -> {
                        promptCount == 0 && (isAtleastLevel4 || isAtleasOneAchiev)
                    }

                    else -> false
                }
            }

            if (!shouldShow) return@launch

            // An exception from show skips recordPromptShown, so the count is not advanced and the
            // prompt can be tried again.
            try {
                InviteSheet.create().show(activity)
                recordPromptShown()
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
    }

    fun showSheet(activity: BaseActivity, scope: CoroutineScope) {
        scope.launch(CoroutineContexts.main) {
            val shouldShow = withContext(Dispatchers.IO) {
                val referralBoost = referralBoostRepository.dao.get()
                // -1 means the referral time has not been loaded yet, so it is read from
                // PrefUtils once.
                if (referralTime < 0L) {
                    referralTime = PrefUtils.getLong("specialOfferReferralTimeKey")
                }
                val timeReferred = referralTime
                val localUser = UserManager.getLocalUser()
                val totalTime = localUser?.totalTime ?: 0L
                // With referralTime 1000 and totalTime above 1000 plus REFERRAL_WINDOW, this is
                // true.
                val isNintydaysSince = (totalTime - timeReferred) > REFERRAL_WINDOW
                val achievementCount = achievementRepository.getCompletedAchievementCountAsync()
                val isAtleasOneAchiev = achievementCount >= 5

                when {
                    referralBoost == null -> false
                    !referralBoost.isActive() -> false
                    // Covers a fresh process where showSheet runs before anything loaded the
                    // count.
                    promptCount < 0 -> {
                        promptCount = PrefUtils.getInt("specialOfferReferralPromptKey")
                        promptCount == 1 && (isNintydaysSince || isAtleasOneAchiev)
                    }
                    promptCount == 1 -> {
                        promptCount == 1 && (isNintydaysSince || isAtleasOneAchiev)
                    }
                    else -> false
                }
            }

            if (!shouldShow) return@launch

            try {
                InviteSheet.create().show(activity)
                recordPromptShown()
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
    }

}
