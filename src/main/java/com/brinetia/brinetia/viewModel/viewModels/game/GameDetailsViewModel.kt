package com.brinetia.brinetia.viewModel.viewModels.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.models.badge.EventBadge
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.badge.GameBadgesManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsActivity
import com.brinetia.brinetia.view.dialog.achievement.AchievementCompleteDialog
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.sheet.permission.PermissionsBottomSheet
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.launch
import org.json.JSONArray

class GameDetailsViewModel : ViewModel() {

    // Data
    var game = Game()
    val gameLive: LiveData<Game> = MutableLiveData()

    // Achievement
    private var newlyCompletedAchievements: MutableList<GameAchievement> = mutableListOf()
    val achievementsExpanded: LiveData<Boolean> = MutableLiveData(false)

    @Inject
    lateinit var achievementRepository: AchievementRepository

    // Video of the game at the top of the details page or sheet
    /** Muted until the user unmutes it; null until then on a page that has not set it. */
    val isMuted = MutableLiveData<Boolean?>(true)
    /** Whether the video plays (autoplay or the user's play/pause). */
    val playVideo = MutableLiveData(false)
    /** Whether the video area shows the player rather than an empty box. */
    val showVideo = MutableLiveData(false)
    /** Set once the video has played, so autoplay does not start it again. */
    var hasPlayedVideo = false

    /** Autoplay only on an unmetered network (videos are not played on mobile data unasked). */
    fun canAutoPlay(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.isActiveNetworkMetered == false

    /** The header's play button: starts or stops the game's video. */
    fun getVideoToggleListener(game: Game) = View.OnClickListener {
        val play = playVideo.value != true
        showVideo.value = true
        playVideo.value = play
        Analytics.logEvent(if (play) "GAME_DETAILS_INSTALL_PLAY" else "GAME_DETAILS_PAUSE", game.gameBundle)
    }

    init {
        // The repository is field-injected here. If appComponent is null, the injection is skipped
        // and any later use of achievementRepository throws because the lateinit was never set.
        App.appComponent?.inject(this)
        // observeForever has no lifecycle owner, so this observer stays registered for as long as
        // the LiveData lives. It keeps the plain game field equal to the latest value set through
        // setGameLiveValue.
        gameLive.observeForever { game -> onGameChanged(this, game) }
    }

    /**
     * Sets the local game data
     * @param game The game
     */
    fun setGameLiveValue(game: Game) {
        (this.gameLive as MutableLiveData).value = game
    }

    /**
     * Sets the newly completed achievements to show after leaving the page
     * @param achievements The Achievements the user has just completed
     */
    fun setNewlyCompletedAchievements(achievements: List<GameAchievement>) {
        // The list is copied so that removing items from the queue never changes the caller's
        // list.
        newlyCompletedAchievements = achievements.toMutableList()
    }

    /**
     * Shows an [AchievementCompleteDialog] for the next [newlyCompletedAchievements].
     * If the queue is empty, do nothing.
     * @param context The context to show the dialog in
     */
    fun showAchievementDialogFromQueue(context: Context) {
        // Each call takes one achievement off the front of the queue, so calling it repeatedly
        // shows the dialogs one at a time in the order they were completed. On an empty queue it
        // does nothing.
        newlyCompletedAchievements.removeFirstOrNull()?.let {
            context.startActivity(
                Intent(context, AchievementCompleteDialog::class.java).putExtra(
                    "ACHIEVEMENT",
                    it
                )
            )
            (context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
        }
    }

    /**
     * Gets the to the margin to be applied to the Anchors
     * @param context The context for converting to pixels
     * @param game The Game data
     * @return The top margin in pixels
     */
    fun getAnchorTopMargin(context: Context, game: Game) = if (game.campaign?.isValid() == true)
        /**
         * The 50 dp difference between the two margins makes room for the boost banner, which is
         * shown only when the campaign is valid.
         */
        ScreenUtils.getPixels(context, 180 + 93)
    else
        ScreenUtils.getPixels(context, 180 + 43)

    /**
     * Get the visibility of the Boost
     * @param game The game state
     * @return The visibility as int
     */
    fun getBoostBannerVisibility(game: Game) = if (game.campaign?.isValid() == true)
        View.VISIBLE
    else
        View.GONE

    /**
     * Gets the onClickListener for the Booster
     * @param campaign The campaign currently running
     * @return The onClickListener
     */
    fun getBoostExplanationClickListener(campaign: Campaign?): View.OnClickListener? {
        // A null listener leaves the boost banner with no click action when there is no valid
        // campaign.
        return if (campaign?.isValid() != true)
            null
        else
            View.OnClickListener { view ->
                showBoostExplanationDialog(
                    campaign,
                    view
                )
            }
    }

    /**
     * Fetches the Game achievements
     */
    fun updateAchievements(context: Context): Unit? {
        return gameLive.value?.let {
            // Achievements are fetched only when the game has achievements enabled and its badges
            // are not already shown, either because they are still locked or because the "badge"
            // Feature is off. It returns null when no game has been set.
            if (!(it.badgesUnlocked && FeatureManager.checkEnabled(context, "badge"))
                && it.achievementsEnabled
            ) {
                // The fetch runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                // before it finishes.
                viewModelScope.launch {
                    achievementRepository.fetchAchievementsForGame(
                        it.offerId,
                        it.networkId,
                        it.packageNumber
                    )
                }
            }
        }
    }

    /**
     * Gets the Achievements for the current game
     */
    val achievements: LiveData<List<GameAchievement>>
        get() = achievementRepository.getAchievementsForGame(gameLive.value?.packageNumber.orEmpty())

    /**
     * The Completed Achievements - used for the achievements bottom sheet
     */
    val completedAchievements: LiveData<List<GameAchievement>>
        get() = achievementRepository.getCompletedAchievements().asLiveData()

    /**
     * Controls whether the achievements in the small list are expanded
     * @return A lambda for the callback, that toggles the value of [achievementsExpanded]
     */
    val achievementExpandStateToggle: () -> Unit
        get() = {
            val heightToSet = achievementsExpanded.value != true
            (achievementsExpanded as MutableLiveData).value = heightToSet
            if (heightToSet) {
                Analytics.logEvent("ACHIEVEMENT_SHOW_ALL")
            } else {
                Analytics.logEvent("ACHIEVEMENT_SHOW_LESS")
            }
        }

    /**
     * Stores the Achievements built from the given Badges
     * @param context The context
     * @param badgeList The List of Badges
     */
    fun setAchievementsFromBadgesList(context: Context, badgeList: List<Badge>) {
        viewModelScope.launch {
            achievementRepository.setAchievementsFromBadgesList(context, badgeList)
        }
    }

    /**
     * Starts the Loyalty Units Activity if the Feature is enabled
     * @param context The Activity context
     * @param game The game state
     */
    fun processLoyalty(context: Context, game: Game) {
        val loyalty: Pair<Double, Int> = getLoyaltyMultiplierAndMax(
            game.unitMultiplier, FeatureManager.getFeature(context, "loyalty_gems"),
            FeatureManager.getFeature(context, "loyalty_units")
        )

        val multiplier = loyalty.first
        val maxUnits = loyalty.second

        Analytics.logEvent("LOYALTY_UNITS_LAUNCHED_NOTIF", game.gameBundle, context)
        context.startActivity(
            Intent(context, LoyaltyUnitsActivity::class.java)
                .putExtra("game_name_extra", game.title)
                .putExtra("multiplier_extra", multiplier)
                .putExtra("max_extra", maxUnits)
                .putExtra("game_pid", game.packageNumber)
        ).also {
            (context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom,
                R.anim.nothing
            )
        }
    }

    /**
     * Shows the Permissions Bottom Sheet if the game has sensitive Permissions.
     * @param context The context for showing it in.
     * @param game The game object.
     * @param sensitive Whether the game object contains sensitive permissions.
     * @param gameListId The listID
     */
    fun showPermissionsSheet(
        context: Context,
        game: Game,
        sensitive: Boolean,
        gameListId: String
    ) { // Trigger the Permissions BS
        if (sensitive) {
            // GameDetails uses its own sheet method. Any other AppCompatActivity gets a new sheet
            // instance, and any other context shows nothing.
            if (context is GameDetails) {
                context.showPermissionSheet(game, gameListId)
            } else if (context is AppCompatActivity) {
                PermissionsBottomSheet.createInstance(game, gameListId).show(context)
            }
        }
    }

    /**
     * Shows an Alert with the Boost Info
     * @param campaign The campaign data
     * @param view The view
     */
    private fun showBoostExplanationDialog(campaign: Campaign, view: View) {// Get the Reward Rate Feature
        val feature = FeatureManager.getFeature(view.context, "reward_rate")
        // Get the explanation or use the default
        var explanation: CharSequence = campaign.campExplanation
        // An empty campaign explanation falls back to the text supplied by the "reward_rate"
        // Feature.
        if (explanation.isEmpty()) {
            explanation = feature.getStringById(view.context, R.string.boost_explanation)
        }
        // Make the dialog
        SimpleDialog(
            view.context,
            "CAMPAIGN_EXPLANATION",
            campaign.campTitle,
            explanation,
            view.context.getString(R.string.ok_button),
            "",
            null,
            null,
            null,
            null,
            R.drawable.icon_lightning_bolt
        ).show()
    }

    /**
     * Fetches and then processes the Badges to show if any.
     * @param context The context for showing errors
     * @param game The Game state
     * @param badgesEnabled The Badges feature status
     * @param onBadgesUpdated Callback to use the Badges in other classes. Must set the Numbadges for the game manually if called!
     */
    fun updateBadges(
        context: Context,
        game: Game,
        badgesEnabled: Boolean = FeatureManager.checkEnabled(context, "badge"),
        onBadgesUpdated: ((List<Badge>) -> Unit)? = null
    ) { // Check if we should fetch Badges
        // Badges are fetched only when they are unlocked for this game, BadgeManager reports them
        // as stale, and either achievements or badges are enabled.
        val updateNeeded: Boolean =
            game.badgesUnlocked && BadgeManager.needsUpdating(
                context,
                game.packageNumber
            )
        val badgesOrAchievementsEnabled = game.achievementsEnabled || badgesEnabled
        // Fetch the Badges depending on whether they're needed
        if (updateNeeded && badgesOrAchievementsEnabled) fetchBadges(
            context,
            game,
            onBadgesUpdated
        )
    }

    /**
     * Helper function to fetch the Badges
     */
    private fun fetchBadges(
        context: Context, game: Game, onBadgesUpdated: ((List<Badge>) -> Unit)?
    ) { // Get the Badges
        BadgeManager.fetchBadges(
            context,
            game.packageNumber,
            object : BadgeManager.BadgesHttpResponseHandler() {
                override fun onBadgesHit(badgesList: List<Badge>?) { // Confirm that we actually have
                    // A null list means there is nothing to process, so the callback is not
                    // invoked.
                    if (badgesList == null) return
                    processBadges(context, badgesList, game, onBadgesUpdated)
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) { // Show the error dialog
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        context,
                        errorDomain,
                        errorMessage,
                        errCode
                    )
                }

                override fun onSuccess(response: BrinetiaServerResponse) { // Get the Badges from the response
                    val badgesArray: JSONArray = JSONParser.parseJSONArray(
                        response.data,
                        "badgeStatuses"
                    )
                    // This stores the parsed badgeStatuses under the game's package number, and
                    // the badges it returns are what gets processed.
                    val badges = BadgeManager.setBadges(
                        game.packageNumber,
                        badgesArray
                    )
                    processBadges(context, badges, game, onBadgesUpdated)
                }
            })
    }

    /**
     * Processes the fetched Badges
     * @param context The context for showing errors
     * @param badges The List of Badges
     * @param game The game state
     * @param onBadgesUpdated Callback to use the Badges in other classes. Must set the Numbadges for the game manually if called
     */
    private fun processBadges(
        context: Context,
        badges: List<Badge>,
        game: Game,
        onBadgesUpdated: ((List<Badge>) -> Unit)?
    ) {
        // Badges are also saved as achievements when this game shows its badges that way. This
        // runs before the chat filtering below, so achievements receive the full list.
        if (GameAchievement.isEnabledForGame(context, game)) {
            viewModelScope.launch {
                achievementRepository.setAchievementsFromBadgesList(context, badges)
            }
        }
        // Start adding Badges to our List to show
        val badgesToReturn: MutableList<Badge> = mutableListOf()
        for (badge in badges) { // Filter Chat badges
            val chatEnabled =
                FeatureManager.getFeature(context, "chat").getBooleanParam("game_chat", true)
            val chatBadge = badge as? EventBadge
            // Chat badges are left out of the returned list when game chat is turned off. A badge
            // that is not an EventBadge is never treated as a chat badge.
            if (chatBadge?.isChatBadge ?: false && !chatEnabled) continue
            badgesToReturn.add(badge) // Add the Badge
            // Only a chat badge that is both kept and not yet completed marks an active chat badge
            // for the game.
            if (chatBadge?.isChatBadge ?: false && !badge.isCompleted) { // Signal there is an active chat Badge
                BadgeManager.setActiveChatBadge(game.packageNumber, true)
            }
        }
        // Update the keep playing and badge screens when new Badges are made available
        if (badges.size != game.numBadges) {
            // Set the number of badges
            game.numBadges = badges.size
            // A change in the badge count refreshes the keep-playing list and clears the cached
            // installs. The count itself is set here, but the docs say callers using
            // onBadgesUpdated must set it themselves.
            GameManager.updateKeepPlayingList(game, false)
            GameBadgesManager.clearInstalls()
        }
        // Flag the Badges for the Adapter to show
        onBadgesUpdated?.invoke(badgesToReturn)
    }

    private fun onGameChanged(gameDetailsViewModel: GameDetailsViewModel, game: Game) {
        gameDetailsViewModel.game = game
    }

    /**
     * Checks whether the Badges for the game are shown: the Achievements feature is disabled,
     * the Badges for the game are unlocked and the Badges Feature is enabled.
     * @param context The context for querying the Feature
     * @param game The game state
     * @param badgeEnabled The Badges feature status
     * @return True if the game Badges are showing, else False
     */
    fun badgesEnabled(
        context: Context, game: Game,
        badgeEnabled: Boolean = FeatureManager.checkEnabled(context, "badge")
    ) = !GameAchievement.isGameAchievementsEnabled(context) && game.badgesUnlocked && badgeEnabled

    companion object {
        /**
         * Shared constants for the game details screens. The three TYPE values tell apart the
         * activity, the bottom sheet and the short bottom sheet.
         */
        const val DETAILS_RATIO = 3.0f
        const val LOYALTY_UNITS_SIZE = 103

        const val GAME_DETAILS_TYPE_ACTIVITY = 0
        const val GAME_DETAILS_TYPE_BOTTOM_SHEET = 1
        const val GAME_DETAILS_TYPE_BOTTOM_SHEET_SHORT = 2

        /**
         * Gets the Loyalty unit Multiplier (Gems if the Feature is set to it) using the network multiplier
         * @param gameMultiplier The multiplier given by the offer
         * @param loyaltyGemsFeature The Loyalty Gems Feature
         * @param loyaltyUnitsFeature  The Loyalty units Feature
         * @return The Pair with the cashPerDollar and the max amount of Units
         */
        fun getLoyaltyMultiplierAndMax(
            gameMultiplier: Double,
            loyaltyGemsFeature: Feature,
            loyaltyUnitsFeature: Feature
        ): Pair<Double, Int> {
            // Only the gems Feature's enabled flag picks the source. When it is off, the units
            // Feature is read even if it is disabled itself, and the key names switch between the
            // gems and units forms together.
            val gemsEnabled = loyaltyGemsFeature.enabled
            // Gets the object stored in the Feature param
            val multiplierJsonObject = if (gemsEnabled) loyaltyGemsFeature.getObjectParam("gems") else loyaltyUnitsFeature.getObjectParam(
                "silver"
            )
            // Gets the actual multiplier for the offer multiplier
            val multiplierKey = if (floor(gameMultiplier) == gameMultiplier) gameMultiplier.toInt()
                .toString() else gameMultiplier.toString()
            // The param object holds one entry per offer multiplier, and each entry keeps its
            // numbers under a nested "nameValuePairs" object. Both levels must be present for the
            // per-dollar rate and the max to be read.
            val multiplierForNetwork = JSONParser.parseJSONObject(
                multiplierJsonObject, multiplierKey
            )
            // Gets the object with the actual multiplier number
            val nameValuePairsJSON = JSONParser.parseJSONObject(
                multiplierForNetwork,
                "nameValuePairs"
            )
            // Gets the multiplier as double for Gems given from fetched Feature
            val cashPerDollar =
                JSONParser.parseJSONDouble(
                    nameValuePairsJSON,
                    if (gemsEnabled) "gemsPerDollar" else "unitsPerDollar"
                )
            // Gets the max amount of units given the multiplier
            val maxUnits = JSONParser.parseJSONInteger(
                nameValuePairsJSON,
                if (gemsEnabled) "maxGems" else "maxUnits"
            )

            // The first value is the per-dollar rate and the second is the cap, in gems or units
            // depending on which Feature was read.
            return Pair(cashPerDollar, maxUnits)
        }
    }
}
