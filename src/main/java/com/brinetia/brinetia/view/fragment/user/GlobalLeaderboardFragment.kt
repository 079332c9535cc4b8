/*
 * Shows a leaderboard screen with pull-to-refresh. Each new view either reuses a Leaderboard kept
 * from an earlier successful load or shows the loader and requests one. Both request callbacks
 * stop the loader and the refresh spinner. A successful response replaces the kept Leaderboard and
 * draws it into the current view.
 */
package com.brinetia.brinetia.view.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.LeaderboardApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.viewModels.user.Leaderboard

class GlobalLeaderboardFragment: Fragment(){
    private lateinit var loader: LoaderView
    /**
     * Null until the first successful response. It lives on the fragment rather than the view, so
     * a recreated view is rebuilt from it without a new request.
     */
    private var leaderboard: Leaderboard? = null
    private lateinit var swipeContainer: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_global_leaderboard, container, false)
    }

    override fun onViewCreated(v: View, instance: Bundle?) {
        super.onViewCreated(v, instance)
        loader = v.findViewById(R.id.loader)
        val title = v.findViewById<TextView>(R.id.leaderboard_title)
        title.text = getString(R.string.leaderboard_title)
        swipeContainer = v.findViewById(R.id.swipe_container)
        // Pulling down sends a fresh request even when a leaderboard is already kept.
        swipeContainer.setOnRefreshListener {
            loadLeaderboard()
        }
        // Tints the refresh spinner with the theme's accent color.
        swipeContainer.setColorSchemeColors(*intArrayOf(requireContext().getAttrColor(R.attr.colorAccent)))
        // A local copy lets the mutable property be smart-cast after the null check.
        val leaderboard = leaderboard
        if(leaderboard == null){
            loader.show()
            loadLeaderboard()
        }else{
            leaderboard.setupLeaderboard(v)
        }
    }

    private fun loadLeaderboard(){
        // Does nothing when the fragment is detached, so no request is made without a context.
        val ctx = context ?: return
        val api = LeaderboardApi(ctx)
        // The callbacks use loader and swipeContainer, which are only assigned in onViewCreated,
        // so this must not run before it.
        api.getLeaderboard("", false, object : BrinetiaHttpResponseHandler {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                loader.cancel()
                swipeContainer.isRefreshing = false
                BrinetiaErrorDialog.createBrinetiaErrorDialog(ctx, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                // Every success overwrites the kept leaderboard, so a refresh replaces the old
                // data.
                leaderboard = Leaderboard(ctx, response.data)
                // Passes the fragment's current view, which is null if the view was destroyed
                // before the response arrived.
                leaderboard?.setupLeaderboard(view)
                loader.cancel()
                swipeContainer.isRefreshing = false
            }
        })
    }
}
