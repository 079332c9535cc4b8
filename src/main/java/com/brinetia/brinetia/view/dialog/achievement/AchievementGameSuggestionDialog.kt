/*
 * Shows a dialog that suggests one recommended game, with its image, title, category and a row of
 * unit circles for its reward rate. showIfPossible checks that game achievements are enabled,
 * fetches a recommendation into gameSuggestion and calls show only when one came back. show then
 * runs initialize, which binds the views and buttons from that field. Through showRewardRate, the
 * RewardRateDisplay overrides set the units and title texts and then draw the circles.
 */
package com.brinetia.brinetia.view.dialog.achievement

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.common.model.models.game.Campaign
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.repository.game.GameRecommendationRepository
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.viewModel.interfaces.game.RewardRateDisplay
import kotlin.math.ceil
import kotlin.math.max

/**
 * UI dialog to push [Game] suggestions towards players
 */
class AchievementGameSuggestionDialog(context: Context) :
    GenericDialog(context, "ACHIEVEMENT_GAME_SUGGESTION"), RewardRateDisplay {

    /**
     * Inflated with no parent; the views below are looked up in it, so it must be declared before
     * them, since Kotlin runs property initializers in order.
     */
    val view: View = View.inflate(context, R.layout.achievement_game_suggestion_dialog, null)

    private val recommendationRepository = GameRecommendationRepository()
    private val gameTitle: TextView = view.findViewById(R.id.game_title)
    private val gameCategory: TextView = view.findViewById(R.id.game_category)
    private val title: TextView = view.findViewById(R.id.title)
    private val contents: TextView = view.findViewById(R.id.contents)
    private val positiveButton: TextView = view.findViewById(R.id.positive)
    private val negativeButton: TextView = view.findViewById(R.id.negative)
    private val gameImage: ImageView = view.findViewById(R.id.game_image)
    private val unitCircleHolder: LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitsWord: TextView = view.findViewById(R.id.units_word)
    private val rewardRateTitle: TextView = view.findViewById(R.id.reward_rate_title)

    var gameSuggestion: Game? = null

    /**
     * Runs after the property initializers above, so the inflated view already exists when it is
     * attached to the builder.
     */
    init {
        builder.setView(view)
    }

    /**
     * The clicked view is passed in but not used; navigation relies only on the dialog's context
     * and the game.
     */
    private fun redirectToGameDetails(dialog: AchievementGameSuggestionDialog, game: Game, view: View) {
        NavigationManager.gameDetailsRedirect(dialog.context, game)
    }

    private fun dismissDialog(dialog: AchievementGameSuggestionDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The filled count is the boost itself, and the total count is that boost rounded up but never
     * below four: a boost of 2.5 gives 4 circles with 2.5 filled, and a boost of 5.3 gives 6
     * circles.
     */
    private fun renderUnitCircles(game: Game) {
        val campaign = GlobalCampaignManager.getValidCampaign(game)
        // Uses the campaign's adjusted multiplier when GlobalCampaignManager returns a valid
        // campaign, otherwise the game's own unitMultiplier.
        val boost = campaign?.getAdjustedMultiplier(game.unitMultiplier) ?: game.unitMultiplier
        val filledBubbles = boost
        val remainderBubbles = max(4.0, boost)
        val bubbleQty = ceil(remainderBubbles).toInt()

        // The spark flag is set only when no valid campaign was found.
        ImageLoader.fillUnitIconsOrDefault(context, unitCircleHolder, filledBubbles, bubbleQty, 10f, 2f, spark = campaign == null)
    }

    /**
     * Fills the dialog's views with the suggested game, if any
     */
    fun initialize() {
        // With no suggestion, only the title, the button labels and the negative button are set;
        // the positive button gets no click handler here.
        gameSuggestion?.let { game ->
            ImageHelper.displayImageFromUrl(game.fullNetflixImage, gameImage)
            showRewardRate(game)
            gameTitle.text = game.title
            gameCategory.text = game.category
            contents.text = context.insertString(R.string.achievement_suggestion_dialog_body, game.title)
            setPositiveButton(positiveButton) {
                redirectToGameDetails(this, game, it)
            }
        }

        title.text = context.getText(R.string.achievement_suggestion_dialog_title)
        positiveButton.text = context.getText(R.string.achievement_suggestion_dialog_positive)
        negativeButton.text = context.getText(R.string.achievement_suggestion_dialog_negative)
        setNegativeButton(negativeButton) {
            dismissDialog(this, it)
        }
    }

    /**
     * Methods used by [RewardRateDisplay] to render different things based on campaign availability
     */
    override fun renderBoost(game: Game, campaign: Campaign) {
        renderUnitMultiplier(game)
    }

    override fun renderBoostAndRewardRate(game: Game, campaign: Campaign) {
        renderRewardRate(game)
    }

    override fun renderRewardRate(game: Game) {
        unitsWord.text = RewardRateDisplay.getUmRewardRate(game)
        rewardRateTitle.text = RewardRateDisplay.getRewardRateTerm()
        renderUnitCircles(game)
    }

    override fun renderUnitMultiplier(game: Game) {
        unitsWord.setText(R.string.units_lower)
        rewardRateTitle.setText(R.string.empty_string)
        renderUnitCircles(game)
    }

    override fun show(): Boolean {
        initialize()
        return super.show()
    }

    /**
     * Only shows the dialog if it has content to show
     */
    fun showIfPossible() {
        if (!GameAchievement.isGameAchievementsEnabled(context)) {
            return
        }

        // Must be assigned before show, because initialize reads gameSuggestion to fill the game
        // views.
        gameSuggestion = recommendationRepository.getRecommendedGame()
        if (gameSuggestion != null) {
            show()
        }
    }

    companion object
}
