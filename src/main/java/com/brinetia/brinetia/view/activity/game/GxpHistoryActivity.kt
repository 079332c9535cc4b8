package com.brinetia.brinetia.view.activity.game

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryEmptyItem
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryHeaderItem
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryItem
import com.brinetia.brinetia.gamedetails.gxphistory.GxpHistoryRecyclerAdapter
import unnamed.GxpHistoryCallback

/**
 * Modal surface that displays historical GXP activity for the supplied [Game]. The activity seeds
 * the adapter with the current game and requests the history through [GameApi].
 */
class GxpHistoryActivity: BaseActivity() {

    /**
     * Paginated RecyclerView responsible for rendering the GXP history.
     */
    private var recycler: PaginatedRecycler? = null

    /**
     * Adapter owning loading/empty/game entries for the history feed.
     */
    val historyAdapter = GxpHistoryRecyclerAdapter(this)

    companion object {
        const val NO_REQUEST = 0

    }

    override fun onBackPressed() {
        super.onBackPressed()

        // overriding the default animation by the bottom slide out animation
        this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    /**
     * Sets up the adapter, reads the game from the intent, and seeds the initial rows based on
     * install status.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setting the status bar color
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        // loading the view
        this.setContentView(R.layout.activity_gxp_history)

        // setting up the close button
        this.findViewById<View>(R.id.x_button).setOnClickListener { onBackPressed() }

        // getting the game extra from the intent
        val game = this.intent.getSerializableExtra("game_extra") as? Game

        // setting up the view with the game if we have one
        game?.let {
            this.recycler = this.findViewById(R.id.content_view)
            val layoutManager = LinearLayoutManager(this)
            this.recycler?.adapter = this.historyAdapter
            this.recycler?.layoutManager = layoutManager
            // The adapter is initialized before any item is added.
            this.historyAdapter.clearItems()

            // adding the game item
            this.historyAdapter.addGxpHistoryItem(GxpHistoryHeaderItem(it))

            // if not installed, we show the no install item
            if(!it.isInstall) {
                Analytics.logEvent(
                    "GXP_HISTORY_LAUNCHED_NO_INSTALL",
                    it.buildAnalyticsBundle(),
                    this
                )
                this.historyAdapter.addGxpHistoryItem(GxpHistoryEmptyItem())
            } else {
                // The loading header stays until GxpHistoryCallback handles the response for this
                // packageNumber.
                this.historyAdapter.addLoader(object : GxpHistoryItem(0) {
                    override val isLoader: Boolean get() = true
                })
                val api = GameApi(this)
                api.getGxpHistory(it.packageNumber, GxpHistoryCallback(this))
            }
        }
    }
}
