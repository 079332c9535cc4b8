/*
 * Backs the main activity with user-related state and background refreshes. It exposes the user
 * LiveData, throttles achievement and LiveOps checks with timestamps kept in DataStorePrefs,
 * queues missed level ups on the activity and decides whether to show the welcome bonus.
 * onActivityReady starts the achievement sync and then the search category refresh. The lateinit
 * repositories and data providers must be assigned before any method that uses them runs. The
 * companion object compares the built-in app version against a required minimum.
 */
package com.brinetia.brinetia.viewModel.viewModels.user

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppealStatus
import unnamed.LiveDataProvider
import unnamed.DeviceUtils
import unnamed.FeatureFlags
import com.brinetia.brinetia.model.singleton.game.GameListManager
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.user.User
import unnamed.Logger
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.CategoryManager
import unnamed.SearchCategoryRepository
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository
import unnamed.liveDataWithTimeout
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.model.models.game.LevelUpBundle
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import androidx.lifecycle.liveData

@Keep
class UserViewModel : ViewModel() {

    /**
     * Assigned once in init from userRepository and never replaced.
     */
    val userLiveData: LiveData<User?>
    val cachedItems = ArrayList<Any>()
    var dataProvider: LiveDataProvider? = null

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var welcomeBonusRepository: WelcomeBonusRepository
    lateinit var userRepository: UserRepository
    lateinit var achievementRepository: AchievementRepository
    lateinit var searchCategoryRepository: SearchCategoryRepository
    /**
     * Receives AppealStatus.NONE from resetAppealState and a Boolean from checkAppeal.
     */
    lateinit var appealInProgressDataProvider: LiveDataProvider
    lateinit var liveDataProvider: LiveDataProvider

    init {
        // The safe call skips registration when the registry is null.
        App.notificationRegistry?.register(this)
        userLiveData = userRepository.getUserLiveData()
    }

    /**
     * Returns the active achievement list, retrying twice after short delays while it is empty
     */
    suspend fun fetchActiveAchievements(): List<String> {
        // There are three attempts in total: one now, one after 2 s and one after 3 s more. A
        // missing list counts as empty.
        var activeAchievements = GameListManager.getKeepPlayingList()?.getPids() ?: emptyList()
        if (activeAchievements.isNotEmpty()) {
            return activeAchievements
        } else {
            delay(secondsInMillis(2))
            activeAchievements = GameListManager.getKeepPlayingList()?.getPids() ?: emptyList()
            if (activeAchievements.isNotEmpty()) {
                return activeAchievements
            }
            delay(secondsInMillis(3))
            activeAchievements = GameListManager.getKeepPlayingList()?.getPids() ?: emptyList()
            // The third result is returned even when empty, and syncAchievements then skips the
            // refresh.
            return activeAchievements
        }
    }

    /**
     * Refreshes the search category list
     */
    fun refreshSearchCategories(context: Context) {
        // A GlobalScope coroutine is not cancelled when this view model is cleared.
        GlobalScope.launch {
            if (!FeatureManager.checkEnabled(context, "mixlist")) return@launch
            // Only a Success result adds categories; any other result is dropped without logging.
            when (val searchCategoryResult = searchCategoryRepository.fetchSearchCategories()) {
                is ResultWrapper.Success -> {
                    CategoryManager.addCategories(searchCategoryResult.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Conditional box that ensure all the checks before displaying achievements
     */
    suspend fun shouldShowAchievement(context: Context, gameID: String): Boolean {
        // The device check runs first, so for a blocked device the repository is never queried.
        return !DeviceUtils.isBlocked(context) && !achievementRepository.hasAchievement(gameID)
    }

    /**
     * Checks if LiveOps been checked recently
     */
    suspend fun isLiveOpsRecentlyChecked(context: MainActivity): Boolean {
        val lastCheckedTime =
            DataStorePrefs.getLongSuspend(context, "LIVE_OPS_LAST_CHECKED")
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastCheckedTime
        val oneMinuteInMillis = minutesInMillis(1)
        // For example, a check made 30,000 ms ago returns true and keeps the old timestamp, while
        // one made 90,000 ms ago stores the current time and returns false. The window therefore
        // runs from the last false result.
        return if (timeDiff < oneMinuteInMillis) {
            true
        } else {
            DataStorePrefs.setLongSuspend(
                context,
                "LIVE_OPS_LAST_CHECKED",
                currentTime
            )
            false
        }
    }

    fun resetAppealState(context: MainActivity) {
        GlobalScope.launch {
            // The blocked reason is deleted before the status is reset to NONE within the same
            // coroutine.
            DataStorePrefs.deleteSuspend(context, "blocked_reason_key")
            appealInProgressDataProvider.set(AppealStatus.NONE)
        }
    }

    /**
     * The stored data was found inconsistent: the event is logged, the flag cleared and the user
     * fetched again from the server.
     */
    fun onDataCorruptionDetected(activity: MainActivity) {
        Analytics.logEvent("DATA_CORRUPTION_DETECTED", activity)
        // The flag is cleared before the user is fetched again.
        DataStorePrefs.saveBoolean(activity, "DATA_CORRUPTION_DETECTED", false)
        syncUser(activity)
    }

    /**
     * Runs once the main screen is set up: achievements and search categories are refreshed.
     */
    fun onActivityReady(activity: MainActivity) {
        syncAchievements(activity)
        refreshSearchCategories(activity)
    }

    fun syncUser(activity: MainActivity) {
        activity.refreshUser()
    }

    fun refreshBadges(activity: MainActivity) {
        BadgeManager2.fetchBadges(activity, null, null)
    }

    /**
     * Queues the level ups the user has not seen yet (a pending game level and a player level
     * above the one last seen) on the activity, then emits whether any are waiting.
     */
    fun checkMissedLevels(activity: MainActivity): LiveData<Boolean> = liveData {
        // The block runs only when the returned LiveData is observed.
        val user = UserManager.localUser
        if (user == null) {
            emit(false)
            return@liveData
        }
        val userData = UserDataRepository(activity)
        if (userData.isGameLevelPending()) {
            activity.levelUpQueue.addBundle(userData.getPendingGameLevelUp(user.economyVersion))
            // The pending record is overwritten with empty values once queued, so it is not queued
            // again.
            userData.setPendingGameLevelUp("", 0, 0, 0)
        }
        // Player level 1 never produces a level up.
        if (userData.getPlayerLevelSeen() < user.playerLevel && user.playerLevel > 1) {
            activity.levelUpQueue.addBundle(
                LevelUpBundle(user.economyVersion, user.playerLevel, user.unitsForLevel, user.gxpBonusRate)
            )
        }
        // The seen level is stored even when nothing was queued, so later calls add no bundle
        // until playerLevel rises.
        userData.setPlayerLevelSeen(user.playerLevel)
        // This also emits true when the queue already held bundles from earlier.
        emit(!activity.levelUpQueue.isEmpty())
    }

    /**
     * An appeal is in progress while the time it was sent is stored (cleared when the ban status
     * is refreshed).
     */
    suspend fun checkAppeal(activity: MainActivity) {
        val sentTime = DataStorePrefs.getStringSuspend(activity, "formatted_time_sent_appeal_key")
        // An empty stored string means no appeal is in progress, so false is set.
        appealInProgressDataProvider.set(sentTime.isNotEmpty())
    }

    companion object {

        /**
         * Checks based on min version required for version upgrade
         */
        fun isUpdateRequired(minVersion: String): Boolean {
            return try {
                Logger.info("currentVersion = 5.45.1, minVersion = $minVersion")
                // The pattern accepts dot-separated digit groups: "5.46" passes, but "5.46-beta"
                // or "" fails and yields false.
                val regex = Regex("[0-9]+(\\.[0-9]+)*")
                if (!regex.matches("5.45.1") || !regex.matches(minVersion)) {
                    Analytics.logEvent("GET_VERSION_FAIL")
                    return false
                }
                val versionArray = "5.45.1".split(".")
                val minVersionArray = minVersion.split(".")
                // The shorter version is padded with zeros, so "5.45" is compared as 5.45.0.
                val length = maxOf(versionArray.size, minVersionArray.size)

                for (i in 0 until length) {
                    val currentVersionPart = if (i < versionArray.size) versionArray[i].toInt() else 0
                    val minVersionPart = if (i < minVersionArray.size) minVersionArray[i].toInt() else 0

                    when {
                        // With minVersion "5.46", the first parts are equal (5 and 5), then 45 <
                        // 46 returns true. With "5.45.1", every part is equal, the loop ends and
                        // the result is false.
                        currentVersionPart < minVersionPart -> return true
                        currentVersionPart > minVersionPart -> return false
                    }
                }
                false
            } catch (e: NumberFormatException) {
                Logger.error("Error checking current version - ${e.message}")
                Analytics.logEvent("GET_VERSION_FAIL")
                false
            }
        }

        fun refreshMixlist(context: MainActivity) {
            GlobalScope.launch {
                // Only the key is deleted; nothing is fetched here.
                DataStorePrefs.deleteSuspend(context, "REFRESH_MIXLIST")
            }
        }
    }

    /**
     * Keep track of achievements
     */
    fun syncAchievements(context: Context) {
        // The check runs before launching, so a disabled feature starts no coroutine.
        if (!GameAchievement.isGameAchievementsEnabled(context)) return

        viewModelScope.launch {
            val lastFetchTime =
                DataStorePrefs.getLongSuspend(context, "LAST_FETCHED_TIME")
            val currentTime = System.currentTimeMillis()

            // 60000 ms is one minute. For example, a fetch made 45 s ago skips the sync entirely.
            if (currentTime - lastFetchTime <= 60000) return@launch

            // The timestamp is stored before fetching, so an empty or failed fetch still blocks
            // retries for a minute.
            DataStorePrefs.setLongSuspend(
                context,
                "LAST_FETCHED_TIME",
                currentTime
            )

            val activeAchievements = fetchActiveAchievements()
            if (activeAchievements.isNotEmpty()) {
                achievementRepository.refreshAchievements(activeAchievements)
            }
        }
    }

    /**
     * Getting Welcome Bonuses
     */
    fun getWelcomeBonuses(context: Context): LiveData<List<WelcomeBonus>?> {
        return liveDataWithTimeout<List<WelcomeBonus>?> {
            val bonusReceived =
                DataStorePrefs.getBoolean(context, "welcome_bonus_key")
            // All three conditions must hold; a missing local user makes isNewishUser compare null
            // to true, which gives false.
            val isEligibleForBonus = !bonusReceived &&
                UserManager.localUser?.isNewishUser() == true &&
                OnboardingScreenSelector(context).isWelcomeBonusEnabled()

            // On this path the received flag is not set, so a later call checks eligibility again.
            if (!isEligibleForBonus) {
                emit(null)
                return@liveDataWithTimeout
            }

            val listOfBonuses = welcomeBonusRepository.getAllBonuses().orEmpty()

            // The emit waits one second after the bonuses are loaded.
            delay(1000)

            val safeBonusData =
                if (listOfBonuses.size < 2) {
                    val fallbackBonusPrize =
                        UserManager.localUser?.credits ?: 200
                    listOf(
                        WelcomeBonus(null, null, fallbackBonusPrize, null, "")
                    )
                } else listOfBonuses

            emit(safeBonusData)
            // The flag is saved only after a list was emitted, so the eligibility check fails on
            // later calls.
            DataStorePrefs.saveBoolean(context, "welcome_bonus_key", true)
        }
    }
}
