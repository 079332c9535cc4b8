/*
 * Holds the game a screen shows and loads its achievements and badges, then publishes achievement
 * progress as LiveData. A game set through setCurrentGame drives fetchGameData. fetchBadges keeps
 * a per-user, per-package badge cache in BadgeManager and calls the Badges API only when that
 * cache is stale or missing. The result comes back through BadgeLoadCallback, whose
 * updateAchievements saves the badges and syncs the game's badge count. achievementRepository must
 * be assigned before fetchGameData, updateAchievements or the progress getters run. The companion
 * and LoyaltyCalculator open the loyalty units and permission screens from a Game without needing
 * an instance.
 */
package com.brinetia.brinetia.viewModel.viewModels.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsActivity
import com.brinetia.brinetia.view.dialog.achievement.AchievementCompleteDialog
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet
import kotlin.math.floor
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ApiClient
import unnamed.BadgeLoadCallback
import com.brinetia.brinetia.model.singleton.badge.GameBadgesManager
import com.brinetia.brinetia.api.model.BrinetiaParams
import unnamed.JsonConfig
import unnamed.JsonUtils
import kotlin.Pair
import unnamed.GameAnalyticsProvider
import unnamed.isRemoteEnabled
import unnamed.remoteConfig

@Keep
class GameAchievementViewModel : ViewModel() {
    /**
     * Every value set here is copied into game by the observer registered in init.
     */
    private val currentGame = MutableLiveData<Game>()

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so set it right
     * after creating the view model.
     */
    lateinit var achievementRepository: AchievementRepository

    /**
     * Holds an empty Game(null) until the first setCurrentGame, then mirrors currentGame.
     */
    var game = Game(null)
        private set

    /**
     * showAchievementComplete only ever uses the first entry.
     */
    var achievements = arrayListOf<GameAchievement>()

    /**
     * A null value counts as collapsed, because the toggle tests for != true.
     */
    private val showAll = MutableLiveData(false)

    init {
        App.notificationRegistry?.register(this)
        // observeForever has no lifecycle owner, so this observer stays attached for as long as
        // currentGame exists.
        currentGame.observeForever { game = it }
    }

    fun setCurrentGame(game: Game) {
        // setValue delivers to the forever observer synchronously, so game already holds this
        // value when the call returns.
        currentGame.value = game
    }

    fun showAchievementComplete(context: Context) {
        // An empty list opens nothing.
        achievements.getOrNull(0)?.let {
            context.startActivity(
                Intent(context, AchievementCompleteDialog::class.java)
                    .putExtra("ACHIEVEMENT", it)
            )
            (context as? Activity)?.overridePendingTransition(
                R.anim.fadein,
                R.anim.nothing
            )
        }
    }

    fun fetchGameData(context: Context) {
        // With no game set yet, nothing is loaded.
        currentGame.value?.let {
            // Loads achievements only for achievement-enabled games that have locked badges or the
            // badge flag off. For example, unlocked badges with the flag on are skipped here,
            // which is the case fetchBadges covers with its default flag.
            if ((!it.badgesUnlocked || !context.isRemoteEnabled("badge"))
                && it.achievementsEnabled
            ) {
                viewModelScope.launch {
                    achievementRepository.loadAchievements(it.offerId, it.networkId, it.packageNumber)
                }
            }
        }
    }

    /**
     * Returns a lambda, so each call of the result flips showAll and logs the matching event.
     */
    fun createShowAllToggle(): () -> Unit = {
        if (showAll.value != true) {
            showAll.value = true
            Analytics.logEvent("ACHIEVEMENT_SHOW_ALL")
        } else {
            showAll.value = false
            Analytics.logEvent("ACHIEVEMENT_SHOW_LESS")
        }
    }

    /**
     * checkBadge defaults to the remote badge flag, read when the call is made.
     */
    fun fetchBadges(
        context: Context,
        game: Game,
        checkBadge: Boolean = context.isRemoteEnabled("badge"),
        callback: ((List<Badge>) -> Unit)? = null
    ) {
        // Requires unlocked badges and either achievements enabled or the badge flag on; otherwise
        // nothing is fetched and the callback is never called.
        if (game.badgesUnlocked &&
            (game.achievementsEnabled || checkBadge)) {
            // The package number keys both the in-memory cache and the last-fetch timestamp.
            val pid = game.packageNumber
            // The same callback serves the network response and the cached path, so callers get
            // one route either way.
            val badgeCallback = BadgeLoadCallback(game, this, context, callback)
            // Without a logged-in user id, nothing is fetched or delivered.
            UserManager.instance.localUser?.uid?.let { uid ->
                // Cached badges belong to one user; reset them when the user changes
                if (uid != BadgeManager.placeholderPid) {
                    BadgeManager.placeholderPid = uid
                    BadgeManager.badgesByPid = hashMapOf()
                }
                // A stale timestamp or a missing cache entry both trigger a request.
                if (BadgeManager.shouldFetchBadges(context, pid) ||
                    !BadgeManager.badgesByPid.containsKey(pid)) {
                    val parameters = BrinetiaParams().apply { add("pid", pid) }
                    ApiClient.get(
                        "badges/game",
                        context,
                        parameters,
                        badgeCallback
                    )
                    // The timestamp is only rewritten when it was stale. A fetch caused only by a
                    // missing cache entry keeps the old time, and the time is stored when the
                    // request is sent, not when it succeeds.
                    if (BadgeManager.shouldFetchBadges(context, pid)) {
                        // Locks on BadgeManager so the timestamp write and the fetchedPids removal
                        // happen together.
                        synchronized(BadgeManager) {
                            DataStorePrefs.setLongAsync(
                                context,
                                "last_badge_fetch_" + pid,
                                System.currentTimeMillis()
                            )
                            BadgeManager.fetchedPids.remove(pid)
                        }
                    }
                } else {
                    // Serves the cached list without a network call.
                    badgeCallback.updateBadges(
                        BadgeManager.badgesByPid[pid]
                    )
                }
            }
        }
    }

    fun updateAchievements(
        context: Context,
        achievements: List<Badge>,
        game: Game,
        onResult: ((List<Badge>) -> Unit)?
    ) {
        // Saving runs asynchronously, so onResult can fire before the badges are stored.
        if (GameAchievement.isEnabledForGame(context, game)) {
            viewModelScope.launch {
                achievementRepository.saveBadges(context, achievements)
            }
        }
        // A changed badge count updates the game in the keep playing list and clears the cached badge
        // installs; an unchanged count skips all of this.
        if (achievements.size != game.numBadges) {
            game.numBadges = achievements.size
            GameManager.updateKeepPlayingList(game, false)
            GameBadgesManager.clearInstalls()
        }
        // Always called with the same list, whether or not anything was saved or changed.
        onResult?.invoke(achievements)
    }

    /**
     * True only when achievements are turned off app-wide, the game's badges are unlocked and the
     * badge flag is on.
     */
    fun shouldShowBadges(context: Context, game: Game): Boolean {
        val shouldShow =
            !GameAchievement.isGameAchievementsEnabled(context) &&
                    game.badgesUnlocked && context.isRemoteEnabled("badge")
        return shouldShow
    }

    /**
     * Achievements-enabled games report how many achievements are achieved; other games fall back
     * to the game's current GXP, a fixed value that does not update.
     */
    fun getAchievementProgress(game: Game): LiveData<Int> = when {
        // Each call builds a new mapped LiveData, so callers should keep the returned instance
        // rather than call again.
        game.achievementsEnabled -> achievementRepository.observeAchievements(game.packageNumber)
            .map {
                it.count { achievement -> achievement.progressState == GameAchievement.COMPLETE }
            }
        else -> MutableLiveData(game.gxp)
    }

    /**
     * Pairs with getAchievementProgress as the denominator: all achievements when enabled,
     * otherwise the game's GXP for the level.
     */
    fun getAchievementTotal(game: Game): LiveData<Int> = when {
        game.achievementsEnabled -> achievementRepository.observeAchievements(game.packageNumber)
            .map {
                it.count()
            }
        else -> MutableLiveData(game.gxpForLevel)
    }

    companion object {

        /**
         * The pair's first value is the per-dollar rate, sent as multiplier_extra, and the second
         * is the cap, sent as max_extra.
         */
        fun showLoyaltyUnits(context: Context, game: Game) {
            val config = LoyaltyCalculator.calculate(
                game.unitMultiplier,
                context.remoteConfig("loyalty_gems"),
                context.remoteConfig("loyalty_units")
            )
            val (finalMultiplier, max) = config

            val bundle = game.buildAnalyticsBundle()
            Analytics.logEvent(
                "LOYALTY_UNITS_LAUNCHED_NOTIF",
                bundle,
                context
            )

            context.startActivity(
                Intent(context, LoyaltyUnitsActivity::class.java)
                    .putExtra("game_name_extra", game.title)
                    .putExtra("multiplier_extra", finalMultiplier)
                    .putExtra("max_extra", max)
                    .putExtra("game_pid", game.packageNumber)
            )
            (context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }

        fun showPermissionSheet(
            context: Context,
            game: Game,
            show: Boolean,
            from: String,
            callback: GameAnalyticsProvider?
        ) {
            // When show is false, or the context is neither type, nothing is shown.
            if (show) {
                // GameDetails is matched first, so it uses its own sheet method, even if it is
                // also a BaseActivity.
                when (context) {
                    is GameDetails -> context.showPermissionSheet(game, from)
                    is BaseActivity -> PermissionSheet.PermissionSheetFactory
                        .newInstance(game, from, callback)
                        .show(context)
                }
            }
        }

        fun getCampaignVisibility(game: Game): Int {
            // A null campaign gives a null result, which falls to GONE just like an invalid one.
            return when (game.campaign?.isValid()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Looks up the rate and cap for a game's multiplier in the gems config when that is enabled,
     * otherwise in the silver units config.
     */
    object LoyaltyCalculator {
        fun calculate(multiplier: Double, gemsConfig: JsonConfig, unitsConfig: JsonConfig): Pair<Double, Int> {
            val isGems = gemsConfig.isEnabled()
            val config = if (isGems) {
                gemsConfig.getParamObject("gems")
            } else {
                unitsConfig.getParamObject("silver")
            }

            // Whole multipliers lose the decimal, so 2.0 becomes "2" while 1.5 stays "1.5",
            // matching how the config keys are written.
            val mapKey = if (floor(multiplier) == multiplier) multiplier.toInt().toString() else "$multiplier"
            // The entry's values sit under a nested nameValuePairs object.
            val dpo = JsonUtils.getObject("nameValuePairs", JsonUtils.getObject(mapKey, config))
            val gpd = JsonUtils.getDouble(if (isGems) "gemsPerDollar" else "unitsPerDollar", dpo)
            val max = JsonUtils.getInt(0, if (isGems) "maxGems" else "maxUnits", dpo)

            return Pair(gpd, max)
        }
    }
}
