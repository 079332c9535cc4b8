/*
 * Fills a loyalty game row from a Game: its title, a circular image, and a description giving the
 * gem rate for the game's unit multiplier, which is looked up in a feature-config object. The
 * setup lives in a companion function that works on any view with the expected child ids, and
 * onBind calls it for each bound entry. Tapping the row logs an analytics event and opens the main
 * activity for the game's package.
 */
package com.brinetia.brinetia.loyaltystatus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.model.singleton.game.GameListManager.getGameBundle
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import java.text.DecimalFormat
import kotlin.math.floor

class LoyaltyGamesEntryHolder(val view: View): SimpleViewHolder<LoyaltyGamesEntryItem>(view) {

    companion object {
        fun setUpLoyaltyGame(view: View, game: Game) {
            val context = view.context
            val titleView: TextView = view.findViewById(R.id.loyalty_game_title)
            val descView: TextView = view.findViewById(R.id.loyalty_game_desc)
            val imageView: ImageView = view.findViewById(R.id.loyalty_game_image)

            titleView.text = game.title

            val doubleUnitMultiplier = game.unitMultiplier
            val gemRateString = FeatureManager.getObjectParam("loyalty_gems", "gems")
            // The multiplier becomes the config key: whole values drop the decimal, so 2.0 gives
            // "2" while 1.5 stays "1.5".
            val roundedMultiplier = if(floor(doubleUnitMultiplier) == doubleUnitMultiplier)
                doubleUnitMultiplier.toInt().toString() else doubleUnitMultiplier.toString()

            // Reads gemsPerDollar from the nameValuePairs object stored under that key.
            val gemRate = JSONParser.parseJSONDouble(
                JSONParser.parseJSONObject(
                    JSONParser.parseJSONObject(gemRateString, roundedMultiplier),
                    "nameValuePairs"
                ),
                "gemsPerDollar"
            )

            // Shows at most one decimal place, so 12.0 appears as 12 and 7.5 as 7.5.
            val trimmedGemRate = DecimalFormat("0.#").format(gemRate)

            val description = StringHelper.insertString(
                context.getString(R.string.loyalty_game_description),
                trimmedGemRate
            )
            // Places the gem icon drawable inside the description text, with both of its sizes
            // converted to pixels for the screen.
            descView.text = StringHelper.insertCenteredDrawable(
                description,
                context.createDrawable(R.drawable.icon_loyalty_gems),
                ScreenUtils.getPixels(context, 15),
                ScreenUtils.getPixels(context, 12)
            )

            ImageLoader.loadCircularImage(game.imgURL, imageView)

            // The throttled click opens MainActivity with the game's package number as pid.
            // NEW_TASK lets a context that is not an activity start it, and the slide transition
            // is applied only when the clicked view's context is an Activity.
            view.findViewById<ShrinkableConstraintLayout>(R.id.loyalty_game_shrink).onThrottledClick{ v ->
                Analytics.logEvent("LOYALTY_GAMES_GAME_DETAILS_LAUNCHED", game.getGameBundle(null))
                context.startActivity(
                    Intent(context, MainActivity::class.java)
                        .putExtra("pid", game.packageNumber)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                (v.context as? Activity)?.overridePendingTransition(
                    R.anim.slide_from_bottom,
                    R.anim.nothing
                )
            }
        }
    }

    override fun onBind(item: LoyaltyGamesEntryItem) {
        super.onBind(item)
        setUpLoyaltyGame(view, item.game)
    }

}
