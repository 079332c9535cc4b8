/*
 * Shows a global leaderboard screen. onCreate builds the layout and wires pull-to-refresh, then
 * either fetches leaderboard data behind a loading dialog or binds an existing Leaderboard to the
 * view. Each swipe calls the same fetch. Its success handler replaces the held Leaderboard and
 * renders it. Both the success and failure handlers dismiss the loader and stop the refresh
 * spinner.
 */
package com.brinetia.shared.leaderboards

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.Button
import com.brinetia.shared.BrinetiaActivity
import com.brinetia.shared.R
import com.brinetia.shared.dialogs.SweetLoader
import com.brinetia.shared.dialogs.main.TutorialOverlay
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.utils.BrinetiaErrorDialog
import com.brinetia.shared.utils.ScreenUtils

class GlobalLeaderboardActivity : BrinetiaActivity() {

    private var mSwipeContainer: SwipeRefreshLayout? = null
    private var mProgressDialog: SweetLoader? = null
    private var mLeaderboard: Leaderboard? = null

    private fun fetchLeaderboard(){
        // Clearing both indicators in each handler means neither stays visible after a failed
        // request; failures also show an error dialog built from the server's domain, message and
        // code.
        CommunicationManager.getInstance().getLeaderboard(this, "", false,object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                // Each success builds a new Leaderboard from response.data, replacing any earlier
                // one before it is bound to the leaderboard view.
                mLeaderboard = Leaderboard(this@GlobalLeaderboardActivity,response.data)
                mLeaderboard?.setupLeaderboard(findViewById(R.id.leaderboard))
                mProgressDialog?.dismiss()
                mSwipeContainer?.isRefreshing = false
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mProgressDialog?.dismiss()
                mSwipeContainer?.isRefreshing = false
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@GlobalLeaderboardActivity,errorDomain,errorMessage,errCode)
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the activity finishes so the slide-down exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.nothing,R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this,R.color.colorBackground)
        setContentView(R.layout.activity_global_leaderboard)
        mProgressDialog = SweetLoader(this)
        mSwipeContainer = findViewById(R.id.swipeContainer)

        mSwipeContainer?.setOnRefreshListener {
            fetchLeaderboard()
        }

        mSwipeContainer?.setColorSchemeResources(
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent)

        // Only the initial load shows the blocking loader; later refreshes show just the swipe
        // spinner.
        if (mLeaderboard == null){
            mProgressDialog?.show()
            fetchLeaderboard()
        } else {
            mLeaderboard?.setupLeaderboard(findViewById(R.id.leaderboard))
        }

        findViewById<Button>(R.id.back_button).setOnClickListener {
            // Back presses are ignored while shouldShowTutorial returns true for this activity.
            if (!TutorialOverlay.shouldShowTutorial(this@GlobalLeaderboardActivity)){
                onBackPressed()
            }
        }
    }
}
