/*
 * Shows a game's loyalty units as a paginated list. onCreate reads the name, multiplier, max and
 * pid from intent extras and passes them to initRecycler. The first fetch, with timestamp 0, shows
 * a full-screen loader. It then adds a header built from the first returned item's total, followed
 * by the items, or an empty row. Later pages come through the PaginatedRecycler getMoreItems
 * callback, each asking for items older than the oldest shown, with an in-list loader row. Both
 * paths share two flags that block overlapping requests and stop paging once a fetch returns
 * nothing.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.LoaderView

class LoyaltyUnitsActivity : BrinetiaActivity(), LifecycleOwner
{
    private var recyclerView: PaginatedRecycler? = null
    private var loaderView: LoaderView? = null
    private val loyaltyUnitsAdapter: LoyaltyUnitsRecyclerAdapter = LoyaltyUnitsRecyclerAdapter(this)

    // True from the moment a request starts until its success or failure handler runs; it guards
    // both the first fetch and every later page.
    private var currentlyFetching: Boolean = false
    // Set only when a fetch returns an empty list and never reset, so once set no further pages
    // are requested for the life of the activity.
    private var finishedFetching: Boolean = false

    private fun initRecycler(unitMultiplier: Double, max: Int, gameName: String, gamePid: String) {
        recyclerView = findViewById(R.id.content_view)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = loyaltyUnitsAdapter
        recyclerView?.layoutManager = linearLayoutManager


        // Set PaginatedRecycler callback
        recyclerView?.getMoreItems = setGetMoreItems@{
            val onMoreSuccess: (List<LoyaltyUnitsItem>) -> Unit = { loyaltyUnitsItems ->
                val bundle = Bundle()
                bundle.putInt("NUM_LOYALTY_UNITS", loyaltyUnitsItems.size)
                Analytics.logEvent("LOYALTY_UNITS_FETCH_SUCCESS", bundle)

                loyaltyUnitsAdapter.removeLoader()
                loyaltyUnitsAdapter.addLoyaltyUnitsItems(loyaltyUnitsItems)
                currentlyFetching = false

                if (loyaltyUnitsItems.isEmpty())
                {
                    // An empty page marks the end of the data; a non-empty page leaves paging
                    // enabled.
                    finishedFetching = true
                }
            }

            // Failure leaves finishedFetching false, so a later getMoreItems call tries the same
            // page again.
            val onMoreFailure: (String, String, Int) -> Unit = { errorDomain: String, errorMessage: String, errCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@LoyaltyUnitsActivity, errorDomain, errorMessage, errCode)
                loyaltyUnitsAdapter.removeLoader()
                currentlyFetching = false
            }

            if (!currentlyFetching && !finishedFetching)
            {
                currentlyFetching = true

                // Fetch items older than the oldest one shown
                val lastLoyaltyUnitsAmountItem: LoyaltyUnitsAmountItem? = loyaltyUnitsAdapter.getOldestLoyaltyUnitsAmountItem()
                // The oldest shown item's ts is the cursor; for example, if it is 1500, 1500 is
                // sent. With no amount item shown it falls back to 0L, the same value the first
                // fetch uses.
                LoyaltyUnitsManager.fetchLoyaltyUnits(this, gamePid, lastLoyaltyUnitsAmountItem?.ts ?: 0L, onMoreSuccess, onMoreFailure)

                // Add loader
                loyaltyUnitsAdapter.addLoader(object: LoyaltyUnitsItem(0) {
                    override val isLoader: Boolean get() {
                        return true
                    }
                })
            }
        }


        // Check if we should fetch
        if (!currentlyFetching && !finishedFetching) {
            loyaltyUnitsAdapter.clearItems()

            loaderView = findViewById(R.id.loader)
            // The full-screen loader covers only the first fetch, and both first-fetch handlers
            // cancel it. The header total is the first returned item's total, e.g. 40 when that
            // item's total is 40, and 0 when no items come back.
            loaderView?.show()

            // Fetch Loyalty Units
            val onFirstSuccess: (List<LoyaltyUnitsAmountItem>) -> Unit = { loyaltyUnitsAmountItems ->
                val bundle = Bundle()
                bundle.putInt("NUM_LOYALTY_UNITS", loyaltyUnitsAmountItems.size)
                Analytics.logEvent("LOYALTY_UNITS_FIRST_FETCH_SUCCESS", bundle)

                val gemsFeature = FeatureManager.checkEnabled("loyalty_gems")

                loyaltyUnitsAdapter.addLoyaltyUnitsItem(
                    LoyaltyUnitsHeaderItem(
                        unitMultiplier,
                        if (loyaltyUnitsAmountItems.isEmpty()) 0 else loyaltyUnitsAmountItems[0].total,
                        max,
                        gameName,
                        gemsFeature
                    )
                )
                loyaltyUnitsAdapter.addLoyaltyUnitsItems(loyaltyUnitsAmountItems)

                loaderView?.cancel()
                currentlyFetching = false

                if (loyaltyUnitsAmountItems.isEmpty()) {
                    // An empty first result ends paging and puts the empty row under the header;
                    // the empty row and the header both get the loyalty_gems flag.
                    finishedFetching = true
                    loyaltyUnitsAdapter.addLoyaltyUnitsItem(LoyaltyUnitsEmptyItem(gemsFeature))
                }
            }

            // Failure adds no header, so the list stays empty; finishedFetching stays false, so a
            // later getMoreItems call can still request data, starting from 0L.
            val onFirstFailure: (String, String, Int) -> Unit = { errorDomain: String, errorMessage: String, errCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@LoyaltyUnitsActivity, errorDomain, errorMessage, errCode)
                loaderView?.cancel()
                currentlyFetching = false
            }

            LoyaltyUnitsManager.fetchLoyaltyUnits(this, gamePid, 0L, onFirstSuccess, onFirstFailure)
            // Blocks getMoreItems while the first request is outstanding.
            currentlyFetching = true
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Update status bar color
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        // Set Content View
        setContentView(R.layout.activity_full_screen_recycler)

        // Set X button listener
        findViewById<View>(R.id.x_button).setOnClickListener {
            onBackPressed()
        }

        val gameName = intent.getStringExtra(GAME_NAME_EXTRA)
        // Missing numeric extras fall back to 0.0 and 0, which go straight into the header.
        val multiplier = intent.getDoubleExtra(MULTIPLIER_EXTRA, 0.0)
        val max = intent.getIntExtra(MAX_EXTRA, 0)
        val gamePid = intent.getStringExtra(GAME_PID)

        // The !! operators throw if the name or pid extra is missing, so callers must always
        // supply GAME_NAME_EXTRA and GAME_PID.
        initRecycler(multiplier, max, gameName!!, gamePid!!)
    }

    companion object {
        const val GAME_NAME_EXTRA = "game_name_extra"
        const val MULTIPLIER_EXTRA = "multiplier_extra"
        const val MAX_EXTRA = "max_extra"
        const val GAME_PID = "game_pid"
    }
}
