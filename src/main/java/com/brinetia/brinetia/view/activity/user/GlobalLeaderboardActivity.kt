/*
 * Shows a leaderboard with swipe-to-refresh, plus a back button that finishes the activity through
 * ActivityFinisher. In onCreate, either an existing Leaderboard is bound to the list, or a loading
 * dialog is shown and LeaderboardApi is called with LeaderboardCallback to handle the result.
 * Refresh gestures go to RefreshListener.
 */
package com.brinetia.brinetia.view.activity.user

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.ActivityFinisher
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.viewModel.viewModels.user.Leaderboard
import unnamed.LeaderboardCallback
import com.brinetia.brinetia.api.apis.user.LeaderboardApi
import unnamed.RefreshListener
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.extension.getAttrColor

/**
 * Leaderboard view
 */
class GlobalLeaderboardActivity : BaseActivity() {

    /**
     * Swipe to refresh the view
     */
    var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Created in onCreate and shown only when a fetch starts.
     */
    var loadingDialog: SweetLoader? = null

    /** Leaderboard representation **/
    var leaderboardView: Leaderboard? = null

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_global_leaderboard)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarPrimary)
        loadingDialog = SweetLoader(this)
        swipeRefresh = findViewById(R.id.swipe_container)
        // Each pull-to-refresh gesture is passed to RefreshListener.
        swipeRefresh?.setOnRefreshListener(RefreshListener(this))
        // The refresh spinner uses the theme's accent colour.
        swipeRefresh?.setColorSchemeColors(
            this.getAttrColor(R.attr.colorAccent)
        )
        // An existing Leaderboard is bound to the list without fetching. Otherwise the
        // loading dialog is shown and a load starts with an empty string and false.
        leaderboardView?.let {
            it.setupLeaderboard(findViewById(R.id.leaderboard))
        } ?: run {
            loadingDialog?.show()
            LeaderboardApi(this).getLeaderboard(
                "",
                false,
                LeaderboardCallback(this)
            )
        }
        // set event for back button
        (findViewById<View>(R.id.back_button) as Button).setOnClickListener(ActivityFinisher(this, 1))
    }

    companion object {
        /**
         * Request code callers may use when starting this screen for a result.
         */
        const val defaultRequestCode = 0
    }

}
