/*
 * Shows a full-screen list of loyalty games built only from data LoyaltyGamesManager already
 * holds, with no request of its own. onCreate clears the adapter, adds one small header item, then
 * adds one entry for each cached game in the cache's order. The loader is shown and hidden within
 * the same onCreate call, since the list is filled synchronously.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyGamesManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.loyaltystatus.LoyaltyGamesEntryItem
import com.brinetia.brinetia.loyaltystatus.LoyaltyGamesAdapter
import com.brinetia.brinetia.loyaltystatus.LoyaltyGamesSmallHeaderItem

class LoyaltyInstallsActivity : BaseActivity() {

    /**
     * Nullable and used through safe calls; if the layout has no such view, the adapter is never
     * attached.
     */
    private var recycler: PaginatedRecycler? = null
    private val adapter = LoyaltyGamesAdapter(this)

    //-------------------
    // VIEW
    //-------------------
    private var loaderView: LoaderView? = null
    //-------------------

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes with a slide toward the bottom; the close button goes through this same method.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        setContentView(R.layout.activity_full_screen_recycler)

        findViewById<View>(R.id.x_button).setOnClickListener(
                View.OnClickListener { onBackPressed() }
        )

        recycler = findViewById(R.id.content_view)
        val layoutManager = LinearLayoutManager(this)
        recycler?.adapter = adapter
        recycler?.layoutManager = layoutManager

        adapter.clearItems()

        loaderView = findViewById(R.id.loader)
        loaderView?.scheduleShow()

        adapter.addItems(
            listOf(LoyaltyGamesSmallHeaderItem())
        )

        // A null cache becomes an empty list, so only the header is shown.
        val installedGames = LoyaltyGamesManager.loyaltyInstalls ?: emptyList<Game>()
        adapter.addItems(installedGames.map { LoyaltyGamesEntryItem(it) })

        loaderView?.hide()
    }
}
