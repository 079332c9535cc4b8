/*
 * Backs the main screen by exposing the local user and completed achievements as LiveData. It
 * refreshes achievements for recently played games at most once a minute and limits live-ops
 * checks to once an hour, using stored timestamps for both. Live dialogs are fetched through
 * callbacks, and only complete dialogs are posted to liveDialog. Repositories are field-injected
 * in init, which must run before myUser is initialized, because Kotlin runs property initializers
 * and init blocks in textual order. Welcome bonuses come from a liveData builder, and each failure
 * path logs a LIVE_DIALOG_ERROR event with a bundle from createAnalyticsBundle.
 */
package com.brinetia.brinetia.viewModel.viewModels.user

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.logEvent
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.api.model.liveops.DialogData
import com.brinetia.brinetia.api.model.liveops.DialogInteractionType
import com.brinetia.brinetia.api.model.liveops.DialogResponse
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.api.repository.user.UserResponseHandler
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityViewModel : ViewModel() {
    companion object {
        const val WELCOME_BONUS_DELAY_MS = 1000L
        const val NUM_RECENT_GAMES = 10

        @VisibleForTesting
        const val NO_DIALOG_PRESENT = "no dialog present"

        @VisibleForTesting
        const val MISSING_REQUIRED_FIELDS = "missing required fields"

        /**
         * Only non-null arguments are added, so a call with no arguments returns an empty Bundle.
         */
        fun createAnalyticsBundle(
            errorDomain: String? = null,
            errorMessage: String? = null,
            errorCode: Int? = null,
        ): Bundle {
            val b = Bundle()
            if (errorDomain != null) {
                b.putString("errorDomain", errorDomain)
            }
            if (errorMessage != null) {
                b.putString("errorMessage", errorMessage)
            }
            if (errorCode != null) {
                b.putInt("errorCode", errorCode)
            }
            return b
        }
    }

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var achievementRepository: AchievementRepository

    @Inject
    lateinit var welcomeBonusRepository: WelcomeBonusRepository

    @Inject
    lateinit var liveDialogRepository: LiveDialogRepository

    /**
     * Starts as null and changes only when a dialog with all required fields arrives.
     */
    private val _liveDialog: MutableLiveData<DialogData?> = MutableLiveData(null)
    val liveDialog: LiveData<DialogData?>
        get() = _liveDialog

    /**
     * Must stay above myUser, which reads userRepository during construction.
     */
    init {
        App.appComponent?.inject(this)
    }

    val myUser: LiveData<User?> = userRepository.getUserLiveData()
    val completedAchievements: LiveData<List<GameAchievement>>
        get() = achievementRepository.getCompletedAchievements().asLiveData()
    var newlyCompletedAchievements: List<GameAchievement> = mutableListOf()
        set(achievements) {
            // Stores a mutable copy, so later changes to the caller's list do not reach this
            // property.
            field = achievements.toMutableList()
        }

    /**
     * Makes up to three attempts over about five seconds: immediately, after 2 s, then after 3 s
     * more. An empty list counts as not ready, and the final attempt returns an empty list if the
     * keep-playing list is still missing.
     */
    private suspend fun getKeepPlayingPids(): List<String> {
        // try to fetch the list right away, if not try again in 2s, if not try again in 3s
        GameListManager.getKeepPlayingList()?.getPids()?.let {
            if (it.isNotEmpty()) return it
        }
        delay(2.secondsInMillis())
        GameListManager.getKeepPlayingList()?.getPids()?.let {
            if (it.isNotEmpty()) return it
        }
        delay(3.secondsInMillis())
        return GameListManager.getKeepPlayingList()?.getPids() ?: emptyList()
    }

    /**
     * Returns false and records the current time as the new last check once an hour has passed.
     * For example, a check 30 minutes ago returns true, while one 90 minutes ago returns false and
     * resets the timestamp.
     */
    suspend fun checkedLiveOpsRecently(context: Context): Boolean {
        val lastChecked = PrefUtils.getLongAsync(context, "LIVE_OPS_LAST_CHECKED")
        val curTime = System.currentTimeMillis()

        // live ops are checked at most once an hour
        if ((curTime - lastChecked) < 1.hoursInMillis()) {
            return true
        }
        PrefUtils.saveLongAsync(context, "LIVE_OPS_LAST_CHECKED", curTime)
        return false
    }

    fun fetchAchievementsForRecentGames(context: Context) {
        // don't fetch achievements if feature isn't enabled
        if (!GameAchievement.isGameAchievementsEnabled(context)) {
            return
        }

        val curTime = System.currentTimeMillis()
        // Reads a synchronous PrefUtils from a different package than the async one used for live
        // ops.
        val lastFetchedTime = com.brinetia.brinetia.util.storage.PrefUtils.getLong("LAST_FETCHED_TIME")

        // only fetch achievements every 1m
        if ((curTime - lastFetchedTime) > 60000L) {
            // save current time as last fetch time
            com.brinetia.brinetia.util.storage.PrefUtils.saveLong("LAST_FETCHED_TIME", curTime)

            // fetch achievements
            viewModelScope.launch {
                // Runs in viewModelScope, so the wait and refresh are cancelled when the view
                // model is cleared.
                val pids = getKeepPlayingPids()
                if (pids.isNotEmpty()) {
                    achievementRepository.refreshAchievements(pids)
                }
            }
        }
    }

    fun fetchLiveDialogs(context: Context) {
        liveDialogRepository.getLiveDialog(
            context,
            this::onSuccessLiveDialog,
            this::onFailureLiveDialog,
        )
    }

    fun postUserLiveDialogInteraction(
        context: Context,
        dialogId: String,
        action: DialogInteractionType,
    ) {
        // The enum's name is sent as the action string; only failures are reported back.
        liveDialogRepository.sendUserInteraction(
            context,
            dialogId,
            action.name,
            this::onFailureSendDialogUserInteraction,
        )
    }

    private fun onSuccessLiveDialog(context: Context, dialogResponse: DialogResponse) {
        // Only the dialog half of the pair is kept, and the reason string is dropped.
        val (dialog) = getDialogData(context, dialogResponse)

        if (dialog != null) {
            // postValue allows this callback to run off the main thread.
            _liveDialog.postValue(dialog)
        }
    }

    internal fun onFailureLiveDialog(
        context: Context,
        errorDomain: String?,
        errorMessage: String?,
        errorCode: Int?,
    ) {
        context.logEvent(
            "LIVE_DIALOG_ERROR",
            createAnalyticsBundle(
                errorDomain = errorDomain,
                errorMessage = errorMessage,
                errorCode = errorCode,
            ),
        )
    }

    internal fun onFailureSendDialogUserInteraction(
        context: Context,
        errorDomain: String?,
        errorMessage: String?,
        errorCode: Int?,
    ) {
        context.logEvent(
            "LIVE_DIALOG_ERROR",
            createAnalyticsBundle(
                errorDomain = errorDomain,
                errorMessage = errorMessage,
                errorCode = errorCode,
            ),
        )
    }

    @VisibleForTesting
    fun getDialogData(
        context: Context,
        dialogResponse: DialogResponse,
    ): Pair<DialogData?, String?> {
        val id = dialogResponse.id
        val type = dialogResponse.type
        val title = dialogResponse.title
        val body = dialogResponse.body

        // If all four fields are null there is no dialog and nothing is logged. If only some are
        // null, an error is logged and the dialog is rejected. If all are present, getNonNullData
        // builds the dialog with a null reason.
        return if (id == null && type == null && title == null && body == null) {
            Pair(null, NO_DIALOG_PRESENT)
        } else if (id == null || type == null || title == null || body == null) {
            context.logEvent(
                "LIVE_DIALOG_ERROR",
                createAnalyticsBundle(errorMessage = MISSING_REQUIRED_FIELDS),
            )
            Pair(null, MISSING_REQUIRED_FIELDS)
        } else {
            Pair(dialogResponse.getNonNullData(id, type, title, body), null)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getMostRecentAchievementGamePids(games: List<Game>): List<String> {
        // count is capped at 10 from the unfiltered size and applied after filtering. So 15 games
        // with 12 achievement-enabled give 10 pids, and 15 with 4 enabled give 4.
        val count = games.size.coerceAtMost(NUM_RECENT_GAMES)
        return games
            .filter { it.achievementsEnabled }
            .take(count)
            .map { it.packageNumber }
    }

    fun getWelcomeBonuses(context: Context) = liveData {
        // Emits null when the screen should not be shown, and in that case does not record it as
        // shown.
        if (welcomeBonusRepository.shouldShowWelcomeBonusScreen(context).not()) {
            emit(null)
        } else {
            val bonusList = welcomeBonusRepository.getAllBonuses()
            delay(WELCOME_BONUS_DELAY_MS)
            // A null list or one with fewer than two bonuses is replaced, after the delay, by a
            // single bonus using the user's credits, or 200 if no user is signed in.
            if (bonusList.orEmpty().size < 2) {
                UserManager.localUser().let {
                    val credits = it?.credits ?: 200

                    emit(
                        listOf(
                            WelcomeBonus(
                                null,
                                null,
                                credits,
                                null,
                                "",
                            ),
                        ),
                    )
                }
            } else {
                emit(bonusList)
            }

            // Recorded only after a value has been emitted on the showing path.
            welcomeBonusRepository.screenShowed(context)
        }
    }

    fun fetchUser(context: Context) {
        userRepository.userApi.profileStats(UserResponseHandler(context, userRepository))
    }

    /**
     * Returns true only when usage access is not granted and the pid has no achievement.
     */
    suspend fun shouldRequestUsageAccessPermissionForPid(
        context: Context,
        pid: String,
    ): Boolean {
        // If permission already granted, do not request again
        if (PermissionChecker.isUsageAccessAllowed(context)) {
            return false
        }

        // Only request the permission for games that aren't achievement games
        return !achievementRepository.hasAchievement(pid)
    }
}
