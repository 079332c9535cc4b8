/*
 * Shows a full-screen list of loyalty-install games: a small header row followed by one entry row
 * per game in LoyaltyGamesManager.loyaltyInstalls. It reads that cache and makes no fetch of its
 * own, so a null or empty cache leaves only the header row. Closing through the X button or back
 * slides the screen down.
 */
package com.brinetia.brinetia.loyaltystatus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyGamesManager
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.LoaderView

class LoyaltyInstallsActivity : BrinetiaActivity() {
    private var recyclerView: PaginatedRecycler? = null
    private var loaderView: LoaderView? = null
    /**
     * Created along with the activity, using it as context, and attached to the recycler in
     * initRecycler.
     */
    private val loyaltyGamesAdapter = LoyaltyGamesAdapter(this)

    private fun initRecycler() {
        recyclerView = findViewById(R.id.content_view)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = loyaltyGamesAdapter
        recyclerView?.layoutManager = layoutManager
        // Clearing before adding makes the header the first row, whatever the adapter held before.
        loyaltyGamesAdapter.clearItems()
        loaderView = findViewById<LoaderView>(R.id.loader)
        loaderView?.show()
        loyaltyGamesAdapter.addItems(listOf(LoyaltyGamesSmallHeaderItem()))
        val items = LoyaltyGamesManager.loyaltyInstalls ?: emptyList()
        loyaltyGamesAdapter.addItems(items.map { LoyaltyGamesEntryItem(it) })
        loaderView?.cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit transition with no enter animation and a slide-to-bottom exit.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_full_screen_recycler)
        findViewById<View>(R.id.x_button).setOnClickListener {
            onBackPressed()
        }
        initRecycler()
    }
}
