/*
 * Fills an empty game list with a Compose message hosted in a ComposeView. When GameListManager
 * has a keep-playing list, it shows a title and body with an FAQ link. Otherwise it shows an image
 * above a title and body with Facebook, Twitter and FAQ links. Each holder builds its recipes once
 * from string resources, and init sets the composition. A companion flag shared by every instance
 * lets only the first composition in the process log an analytics event, whichever branch that
 * composition takes.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.view.composable.ImageRecipe
import com.brinetia.brinetia.view.composable.ImageTitleAndBody
import com.brinetia.brinetia.view.composable.TextLink
import com.brinetia.brinetia.view.composable.TextSize
import com.brinetia.brinetia.view.composable.TitleAndBody
import com.brinetia.brinetia.view.composable.TitleBodyRecipe
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class EmptyGameListHolder(view: View): SimpleViewHolder<ConstraintLayout>(view) {

    companion object {
        // The travel analytics event is logged only once per process.
        private var analyticsPending = true
    }

    /**
     * The same FAQ link object is used in both recipes.
     */
    private val faqLink = TextLink(
        view.context.getString(R.string.faq_all_caps),
        view.context.getString(R.string.travelling_ban_faq_url)
    )
    private val keepPlayingRecipe = TitleBodyRecipe(
        title = view.context.getString(R.string.unavailable_mixlist_title_keep_playing),
        body = view.context.getString(R.string.unavailable_mixlist_message_keep_playing),
        links = listOf(faqLink),
        vertPadding = 29.dp,
        horizontalPadding = 29.dp,
        titleSize = TextSize.EXTRA_LARGE,
        bodySize = TextSize.NORMAL
    )
    private val facebookLink = TextLink(
        view.context.getString(R.string.facebook_capitalized),
        view.context.getString(R.string.facebook_url)
    )
    private val twitterLink = TextLink(
        view.context.getString(R.string.twitter_capitalized),
        view.context.getString(R.string.twitter_url)
    )
    private val noGamesRecipe = TitleBodyRecipe(
        title = view.context.getString(R.string.unavailable_mixlist_title),
        body = view.context.getString(R.string.unavailable_mixlist_message),
        links = listOf(facebookLink, twitterLink, faqLink),
        titleSize = TextSize.EXTRA_LARGE,
        bodySize = TextSize.NORMAL,
        vertPadding = 29.dp,
        horizontalPadding = 29.dp
    )
    private val noGamesImage = ImageRecipe(
        drawableId = R.drawable.bear_no_games,
        width = 75.dp,
        topPadding = 10.dp
    )

    init {
        val composeView = view.findViewById<ComposeView>(R.id.compose_view)
        composeView.setContent {
            // The branch is chosen from the manager's list when the content composes, not when the
            // holder is constructed.
            if (GameListManager.getKeepPlayingList() != null) {
                // Both branches test and clear the same flag before logging. For example, if the
                // first composition takes the keep-playing branch, a later no-games composition
                // logs nothing.
                if (analyticsPending) {
                    analyticsPending = false
                    Analytics.logEvent("TRAVEL_KEEP_PLAYING", view.context)
                }
                TitleAndBody(recipe = keepPlayingRecipe)
            } else {
                if (analyticsPending) {
                    analyticsPending = false
                    Analytics.logEvent("TRAVEL_NO_GAMES", view.context)
                }
                ImageTitleAndBody(imageRecipe = noGamesImage, titleBodyRecipe = noGamesRecipe)
            }
            // Because this call sits inside the content lambda, it runs on each composition. The
            // composition is disposed when the view tree's lifecycle is destroyed rather than when
            // the view detaches.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
    }
}
