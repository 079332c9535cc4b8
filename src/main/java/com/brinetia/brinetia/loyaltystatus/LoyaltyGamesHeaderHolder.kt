/*
 * Binds the header row of the loyalty games list: a bolded description, up to two game previews
 * filled by LoyaltyGamesEntryHolder.setUpLoyaltyGame, and a show-all link. The number of installs
 * in the bound item decides which of these stay visible. The preview containers' visibility, set
 * earlier in onBind, is what later guards reading the first and second list entries. Tapping
 * show-all logs an analytics event with the install count and opens LoyaltyInstallsActivity.
 */
package com.brinetia.brinetia.loyaltystatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyInstallsActivity
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class LoyaltyGamesHeaderHolder(private val rootView: View) : SimpleViewHolder<LoyaltyGamesHeaderItem>(rootView) {
    private val descriptionText: TextView = rootView.findViewById(R.id.loyalty_games_desc)
    private val firstGameContainer: ViewGroup = rootView.findViewById(R.id.your_game_1)
    private val secondGameContainer: ViewGroup = rootView.findViewById(R.id.your_game_2)
    private val showAllButton: TextView = rootView.findViewById(R.id.loyalty_games_show_all)

    fun getView(): View {
        return rootView
    }

    override fun onBind(item: LoyaltyGamesHeaderItem) {
        super.onBind(item)

        val context = rootView.context

        val loyaltyInstalls = item.installs

        descriptionText.text = StringHelper.insertBoldString(
                context,
                context.getString(R.string.loyalty_games_description),
                context.getString(R.string.loyalty_games_description_status))

        // The show-all link is wired only for three or more installs; with two or fewer, every
        // game fits in the previews and the link is removed.
        if (loyaltyInstalls.size > 2) {
            showAllButton.onThrottledClick {
                val bundle = Bundle()
                bundle.putInt("NUM_LOYALTY_INSTALLS", loyaltyInstalls.size)
                Analytics.logEvent("LOYALTY_INSTALLS_LAUNCHED", bundle)

                context.startActivity(Intent(context, LoyaltyInstallsActivity::class.java))
                // The slide-up transition can only be overridden on an Activity context; otherwise
                // the screen opens with its default animation.
                if (context is Activity) {
                    context.overridePendingTransition(
                            R.anim.slide_from_bottom,
                            R.anim.nothing
                    )
                }
            }
        } else {
            showAllButton.visibility = View.GONE
        }
        if (loyaltyInstalls.size <= 1) {
            secondGameContainer.visibility = View.GONE
        }
        // With no installs, the "your games" section is hidden and the other section's title
        // switches to the available-games string.
        if (loyaltyInstalls.isEmpty()) {
            firstGameContainer.visibility = View.GONE
            rootView.findViewById<View>(R.id.loyalty_games_your_games).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.loyalty_games_also_available_title).text =
                context.getString(R.string.loyalty_games_available)
        }
        // These checks depend on the hiding above: with one install the second container is gone,
        // so index 1 is never read, and with none, index 0 is not read either.
        if (firstGameContainer.visibility == View.VISIBLE) {
            LoyaltyGamesEntryHolder.setUpLoyaltyGame(firstGameContainer, loyaltyInstalls[0])
        }
        if (secondGameContainer.visibility == View.VISIBLE) {
            LoyaltyGamesEntryHolder.setUpLoyaltyGame(secondGameContainer, loyaltyInstalls[1])
        }
    }
}
