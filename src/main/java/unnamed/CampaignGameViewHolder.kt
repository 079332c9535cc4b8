/*
 * A game list view holder that also listens for game binding and campaign changes, layering
 * campaign display over the text and video handling of GameItemViewHolder. Keep guards it against
 * code shrinking.
 */
package unnamed

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameItemViewHolder
import androidx.annotation.Keep

@Keep
class CampaignGameViewHolder : GameItemViewHolder,
    GameBindListener,
    CampaignListener {
    protected constructor() : super(null)

    override fun onGameBound(game: Game) {
        throw NullPointerException()
    }

    override fun onCleared() {
        throw NullPointerException()
    }

    override fun onGameUpdated(game: Game) {
        throw NullPointerException()
    }

    override fun onCampaignChanged(game: Game, campaign: Campaign) {
        // Shows the new campaign before anything else in this handler runs.
        showCampaign(game, campaign)
        throw NullPointerException()
    }

    override fun showCampaign(game: Game, campaign: Campaign) {
        throw NullPointerException()
    }

    override fun bindGameText(game: Game) {
        // The superclass binds its text first, so this override always runs after it.
        super.bindGameText(game)
        throw NullPointerException()
    }

    override fun loadVideo(game: Game) {
        // videoPlayer is checked only after the superclass has loaded the video.
        super.loadVideo(game)
        if (videoPlayer != null) {
            throw NullPointerException()
        }
    }

    class CampaignGameViewHolderFactory
}
