/*
 * Shows a game's GXP history as a vertical list. onCreate reads the Game from the intent extra
 * and, only when one is present, builds the recycler. The adapter gets a header row first. A game
 * that is not installed then gets an empty row and no request is made. Otherwise a loader row is
 * added while the history is fetched. On success the loader is replaced by parsed amount rows,
 * plus an empty row if none came back. On failure an error dialog is shown and the loader removed.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils

class GxpHistoryActivity : BrinetiaActivity(), LifecycleOwner {

    private var recyclerView: PaginatedRecycler? = null
    private val gxpHistoryAdapter: GxpHistoryRecyclerAdapter = GxpHistoryRecyclerAdapter(this)

    private fun initRecycler(game: Game)
    {
        recyclerView = findViewById(R.id.content_view)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = gxpHistoryAdapter
        recyclerView?.layoutManager = linearLayoutManager

        // Clearing first means the header added next is the top row.
        gxpHistoryAdapter.clearItems()

        // Add Header item
        gxpHistoryAdapter.addGxpHistoryItem(GxpHistoryHeaderItem(game))

        // Check if we should fetch
        if (!game.isInstall) {
            // Add Empty Item
            Analytics.logEvent("GXP_HISTORY_LAUNCHED_NO_INSTALL", game.buildAnalyticsBundle())
            gxpHistoryAdapter.addGxpHistoryItem(GxpHistoryEmptyItem())
            // Returning here skips the network request, so a game that is not installed shows only
            // the header and the empty row.
            return
        } else {
            // Add Loader
            gxpHistoryAdapter.addLoader(object: GxpHistoryItem(0) {
                override val isLoader: Boolean get() {
                    return true
                }
            })
        }

        // Fetch GXP History
        CommunicationManager.getInstance().getGxpHistory(this, game.packageNumber, object: BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                super.onFailure(errorDomain, errorMessage, errCode)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@GxpHistoryActivity, errorDomain, errorMessage, errCode)
                // Removing the loader after the dialog leaves the list with just the header row;
                // no empty row is added on failure.
                gxpHistoryAdapter.removeLoader()
            }

            override fun onSuccess(response: BrinetiaServerResponse?) {
                super.onSuccess(response)

                // Parse Response
                val gxpHistoryJSON = JSONParser.parseJSONArray(response?.data, "gxpHistory")
                val gxpHistoryItems = ArrayList<GxpHistoryAmountItem>()
                // Each element of the "gxpHistory" array becomes one amount row in array order, so
                // an array of 3 objects yields 3 rows under the header.
                for (i in 0 until gxpHistoryJSON.length()) {
                    val gxpHistoryItemJSON = JSONParser.parseJSONObject(gxpHistoryJSON, i)
                    gxpHistoryItems.add(GxpHistoryAmountItem(gxpHistoryItemJSON))
                }

                // Replace loader with items
                gxpHistoryAdapter.removeLoader()
                gxpHistoryAdapter.addGxpHistoryItems(gxpHistoryItems)

                val bundle = Bundle()
                // The count is logged even when it is 0, before the empty row is added.
                bundle.putInt("NUM_GXP_HISTORY_ITEMS", gxpHistoryItems.size)
                Analytics.logEvent("GXP_HISTORY_FETCH_SUCCESS", bundle)

                // Add Empty Item
                if (gxpHistoryItems.isEmpty()) {
                    // The empty row appears only after a successful fetch that returned no
                    // entries.
                    gxpHistoryAdapter.addGxpHistoryItem(GxpHistoryEmptyItem())
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the slide-to-bottom exit replaces the default transition; the X
        // button goes through this same path.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Update status bar color
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        // Set Content View
        setContentView(R.layout.activity_gxp_history)

        // Set X button listener
        findViewById<View>(R.id.x_button).setOnClickListener {
            onBackPressed()
        }

        // The safe cast gives null when the extra is missing or is not a Game; the screen then
        // keeps the bare layout with no rows.
        val game = intent.getSerializableExtra(GAME_EXTRA) as? Game

        if (game != null) {
            initRecycler(game)
        }
    }

    companion object {
        const val GAME_EXTRA = "game_extra"
    }
}
