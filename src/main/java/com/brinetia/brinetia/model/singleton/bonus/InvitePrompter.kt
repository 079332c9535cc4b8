/*
 * Decides when to show a referral special-offer bottom sheet and counts how often it has been
 * shown. A caller invokes showFirstPrompt or showSecondPrompt with an activity and a scope. Each
 * launches on the main dispatcher, runs its eligibility check on the default dispatcher, then
 * shows the sheet and increments the count. The prompt count and the user's play time at the first
 * showing live in companion-level caches backed by preferences, so every instance shares them
 * until clearMemoryCache resets them.
 */
package com.brinetia.brinetia.model.singleton.bonus

import androidx.annotation.VisibleForTesting
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.sheet.bonus.SpecialOfferReferralBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class InvitePrompter() {

    companion object {

        const val PROMPT_MIN_GAME_LEVEL = 4
        /**
         * A value of -1 means "not loaded yet"; the promptsSeen getter reads preferences on first
         * access and caches the result.
         */
        private var promptsSeenCache: Int = -1
        private var firstPromptTimeCache: Long = -1
        /**
         * Play time since the first prompt must exceed this before the second prompt can show,
         * unless the achievement threshold is met instead.
         */
        private val REPROMPT_INTERVAL_MILLIS = minutesInMillis(90)

        /**
         * Only forces the next read to reload from preferences; the stored values are left
         * untouched.
         */
        fun clearMemoryCache() {
            promptsSeenCache = -1
            firstPromptTimeCache = -1L
        }

    }

    @Inject
    lateinit var achievementRepository: AchievementRepository

    @Inject
    lateinit var referralBoostRepository: ReferralBoostRepository

    private fun getCachedPromptTime(): Long {
        // A negative value means the cache is unloaded, so preferences are read once and then
        // reused.
        if (firstPromptTimeCache < 0) {
            firstPromptTimeCache = PrefUtils.getLong("specialOfferReferralTimeKey")
        }
        return firstPromptTimeCache
    }

    val promptsSeen: Int
        @VisibleForTesting
        get() {
            if (promptsSeenCache < 0) {
                promptsSeenCache = PrefUtils.getInt(
                    "specialOfferReferralPromptKey"
                )
            }
            return promptsSeenCache
        }

    @VisibleForTesting
    fun incrementPrompts() {
        // On the first showing (count 0), the user's current totalTime is saved as the baseline
        // for the second prompt; a missing user gives 0. The count then goes up by one, for
        // example from 1 to 2.
        var promptCount = promptsSeen
        val currentUser = UserManager.localUser()
        val totalTime = currentUser?.totalTime ?: 0L
        if (promptCount == 0) {
            firstPromptTimeCache = totalTime
            PrefUtils.saveLong("specialOfferReferralTimeKey", firstPromptTimeCache)
        }
        promptCount++
        promptsSeenCache = promptCount
        PrefUtils.saveInt("specialOfferReferralPromptKey", promptsSeenCache)
    }

    @VisibleForTesting
    suspend fun shouldShowFirstPrompt(): Boolean = withContext(Dispatchers.Default) {
        val invitesSpecials = referralBoostRepository.getReferralBoostAsync()
        val currentUser = UserManager.localUser()
        val level = currentUser?.highestLevel ?: 0
        val hasEnoughProgression = (level >= PROMPT_MIN_GAME_LEVEL)
        val achievementStatus = achievementRepository.getCompletedAchievementCountAsync()
        // Requires a valid boost, no earlier prompt, and either a highest level of at least 4 or
        // at least two completed achievements.
        return@withContext (invitesSpecials?.isValid() == true)
                && (promptsSeen == 0)
                && (hasEnoughProgression || achievementStatus >= 2)
    }

    @VisibleForTesting
    suspend fun shouldShowSecondPrompt(): Boolean = withContext(Dispatchers.Default) {
        val invitesSpecials = referralBoostRepository.getReferralBoostAsync()
        val cachedPromptTime = getCachedPromptTime()
        val currentUser = UserManager.localUser()
        val totalTime = currentUser?.totalTime ?: 0L
        // The gap must be strictly greater than the interval, measured from the totalTime saved
        // when the first prompt was counted.
        val hasPlayedForEnoughTime = (totalTime - cachedPromptTime) >
                REPROMPT_INTERVAL_MILLIS
        val achievementStatus = achievementRepository.getCompletedAchievementCountAsync()
        return@withContext (invitesSpecials?.isValid() == true)
                && (promptsSeen == 1)
                && (hasPlayedForEnoughTime || achievementStatus >= 5)
    }

    fun showFirstPrompt(
        context: AppCompatActivity,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch(Dispatchers.Main) {
            // The count is incremented only after show returns without throwing, so a failed
            // display does not use up this prompt.
            if (shouldShowFirstPrompt()) {
                try {
                    SpecialOfferReferralBottomSheet.createInstance().show(context)
                    incrementPrompts()
                } catch (exception: Exception) {
                    Timber.e(exception, "Failed to show invite special prompt.")
                }
            }
        }
    }

    fun showSecondPrompt(
        context: AppCompatActivity,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch(Dispatchers.Main) {
            // Passes only while exactly one prompt has been counted, so this sheet follows the
            // first one at most once.
            if (shouldShowSecondPrompt()) {
                try {
                    SpecialOfferReferralBottomSheet.createInstance().show(context)
                    incrementPrompts()
                } catch (exception: Exception) {
                    Timber.e(exception, "Failed to show invite special prompt.")
                }
            }
        }
    }

    init {
        // The repository fields are filled here at construction, and both eligibility checks read
        // them.
        App.getAppComponent()?.inject(this)
    }
}
