/*
 * Shows the global leaderboard screen, with pull-to-refresh and a back button. Creation requests
 * leaderboard data through the shared CommunicationManager. A successful response builds a
 * Leaderboard from the response data, stores it and lets it fill the leaderboard view. A failure
 * shows an error dialog instead. Either outcome dismisses the loading dialog and stops the refresh
 * spinner. A swipe reruns the same request without the loading dialog.
 */
package com.brinetia.brinetia.leaderboards

import android.os.Bundle
import android.widget.Button
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.SweetLoader
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils

class GlobalLeaderboardActivity : BrinetiaActivity() {

    // View
    private var mSwipeContainer: SwipeRefreshLayout? = null

    // Leaderboards
    private var mLeaderboard: Leaderboard? = null

    private var mProgressDialog: SweetLoader? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // The incoming screen uses the nothing animation while this one slides down and out.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_global_leaderboard)

        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarPrimary)

        mProgressDialog = SweetLoader(this)

        // Setup SwipeRefreshLayout for refresh leaderboards
        mSwipeContainer = findViewById(R.id.swipe_container)
        mSwipeContainer?.setOnRefreshListener {
            fetchLeaderboard()
        }
        mSwipeContainer?.setColorSchemeColors(getAttrColor(R.attr.colorAccent))


        // Fetch leaderboard data
        if(mLeaderboard == null) {
            // The blocking loader is shown only for the request made at creation; swipe refreshes
            // rely on the layout's own spinner.
            mProgressDialog?.show()
            fetchLeaderboard()
        } else {
            mLeaderboard?.setupLeaderboard(findViewById(R.id.leaderboard))
        }

        findViewById<Button>(R.id.back_button).setOnClickListener {
            // While the tutorial overlay should still be shown, the back button does nothing.
            if (!TutorialOverlay.shouldShowTutorial(this)) onBackPressed()
        }

    }

    private fun fetchLeaderboard() {
        val userId = ""
        CommunicationManager.getInstance().getLeaderboard(this, userId, false, object : BrinetiaHttpResponseHandler() {

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {

                // Both indicators are reset because the request may have come from the first load
                // or from a swipe.
                mProgressDialog?.dismiss()
                mSwipeContainer?.isRefreshing = false
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this@GlobalLeaderboardActivity, errorDomain, errorMessage, errCode)

            }

            override fun onSuccess(response: BrinetiaServerResponse) {

                // Each success replaces the stored leaderboard with a new one built from the
                // response, then binds it to the view.
                mLeaderboard = Leaderboard(this@GlobalLeaderboardActivity, response.data)
                mLeaderboard?.setupLeaderboard(findViewById(R.id.leaderboard))

                mProgressDialog?.dismiss()
                mSwipeContainer?.isRefreshing = false
            }

        })
    }

}
