/*
 * Full-screen list of loyalty games. It shows a header built from the user's installed loyalty
 * games, followed by one entry for each catalog game that is flagged as loyalty and not as
 * installed. initRecycler attaches the adapter and a vertical layout manager. Unless a fetch is
 * already running, it then clears the list, shows the loader and asks LoyaltyGamesManager for the
 * installs. The success callback adds the header and entries, and the failure callback shows an
 * error dialog. Both callbacks hide the loader and clear currentlyFetching.
 */
package com.brinetia.brinetia.loyaltystatus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.LoaderView
import java.util.ArrayList

class LoyaltyGamesActivity: BrinetiaActivity() {

    private val recyclerView: PaginatedRecycler by lazy {findViewById(R.id.content_view)}
    private val loyaltyGamesAdapter = LoyaltyGamesAdapter(this)
    private val loaderView: LoaderView by lazy {findViewById(R.id.loader)}

    /**
     * True while a request is pending, so initRecycler does not start a second fetch.
     */
    private var currentlyFetching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_full_screen_recycler)
        findViewById<View>(R.id.x_button).setOnClickListener { onBackPressed() }
        initRecycler()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit animation with a slide toward the bottom of the screen.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    private fun initRecycler() {
        val rLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.let { r ->
            r.adapter = loyaltyGamesAdapter
            r.layoutManager = rLayoutManager
        }
        if(currentlyFetching) {

        } else {
            // The list is cleared first, so a repeated fetch does not add a second header and a
            // second set of entries.
            loyaltyGamesAdapter.clearItems()
            loaderView.show()
            LoyaltyGamesManager.fetchLoyaltyInstalls(this, { installedGames ->
                Analytics.logEvent("LOYALTY_GAMES_FETCH_SUCCESS")
                loyaltyGamesAdapter.addItems(listOf(LoyaltyGamesHeaderItem(installedGames)))
                // Keeps only games with isLoyalty true and isInstall false; for example, a catalog
                // with three loyalty games, one of them installed, yields two entries.
                val moreGames = GameManager.getInstance().moreGames.let { list ->
                    val o = ArrayList<Game>()
                    list.forEach { g ->
                        if(g.isLoyalty && !g.isInstall)
                            o.add(g)
                    }
                    return@let o
                }
                loyaltyGamesAdapter.addItems(moreGames.map { g ->
                    LoyaltyGamesEntryItem(g)
                })
                loaderView.cancel()
                currentlyFetching = false
            }, { errDomain, errMessage, errCode ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, errDomain, errMessage, errCode)
                loaderView.cancel()
                currentlyFetching = false
            })
            // The flag is raised once the request has been issued, and each callback lowers it
            // when its result arrives.
            currentlyFetching = true
        }
    }
}
