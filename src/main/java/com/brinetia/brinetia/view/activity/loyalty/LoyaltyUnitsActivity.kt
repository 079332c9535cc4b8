/*
 * Shows one game's loyalty units as a paged list. onCreate reads the game extras and wires the
 * recycler so that UnitsNextPageTask fetches later pages. It then adds a loading row and requests
 * the first page from 0 with UnitsFirstFetchCallback and UnitsFirstPageErrorCallback. The
 * callbacks share the loading and noMoreItems flags: loading blocks a second request while one is
 * pending, and noMoreItems stops paging after an empty page.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsItem
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsRecyclerAdapter
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager

@Keep
class LoyaltyUnitsActivity : BaseActivity() {

    val adapter = LoyaltyUnitsRecyclerAdapter(this)
    var loading = false
    var noMoreItems = false

    var recycler: PaginatedRecycler? = null
    var loader: LoaderView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_full_screen_recycler)

        // This is wired before the extras are read, so the close button works even when onCreate
        // returns early.
        findViewById<View>(R.id.x_button).setOnClickListener { onBackPressed() }

        // A missing name or pid ends onCreate here, with no list and no request. Missing numeric
        // extras default to 0.
        val gameName = intent.getStringExtra("game_name_extra") ?: return
        val multiplier = intent.getDoubleExtra("multiplier_extra", 0.0)
        val maxExtra = intent.getIntExtra("max_extra", 0)
        val gamePid = intent.getStringExtra("game_pid") ?: return

        recycler = findViewById(R.id.content_view)
        val layoutMan = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler?.adapter = adapter
        recycler?.layoutManager = layoutMan
        recycler?.getMoreItems = UnitsNextPageTask(this, gamePid)

        if (!loading && !noMoreItems) {
            adapter.clearItems()
            adapter.addLoader(object : LoyaltyUnitsItem(0) {
                override val isLoader: Boolean get() = true
            })
            loader = findViewById(R.id.loader)
            loader?.scheduleShow()
            LoyaltyUnitsManager.fetchLoyaltyUnits(
                this,
                gamePid,
                0L,
                UnitsFirstFetchCallback(this, multiplier, maxExtra, gameName),
                UnitsFirstPageErrorCallback(this)
            )
            loading = true
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, so the closing screen slides down to the bottom instead of using
        // the default transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    companion object
}
