/*
 * Hosts the bonus units list as a page driven by explicit lifecycle calls. onCreate wires the
 * recycler, restores a scroll position kept in the static MainViewModel.savedProfileState and,
 * when the context is a BaseActivity, registers a BonusUnitsBoostHandler on the view model's
 * referralBoost so that each emitted value rebuilds the adapter. onDestroy writes the scroll
 * position back to that same static field, unregisters the handler and tears down the adapter, so
 * onCreate must run first for the recycler and handler to exist.
 */
package com.brinetia.brinetia.view.views.bonus

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.recycler.adapter.bonus.BonusUnitsAdapter
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel
import unnamed.StoreProvider
import com.brinetia.brinetia.viewModel.interfaces.main.MainView

class BonusUnitsView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MainView {

    var recyclerView: RecyclerView? = null
    var adapter: BonusUnitsAdapter? = null
    /**
     * Holds the handler registered in onCreate so that onDestroy can hand that same instance to
     * removeObserver.
     */
    private var boostHandler: BonusUnitsBoostHandler? = null

    val viewModel: InviteViewModel =
        ViewModelProvider(StoreProvider(4)).get(InviteViewModel::class.java)

    override fun onCreate() {
        recyclerView = findViewById(R.id.bonus_recycler)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        // The saved state is used only once: it is cleared right after, so a second onCreate with
        // no onDestroy in between restores nothing.
        MainViewModel.savedProfileState?.let { state ->
            recyclerView?.layoutManager?.onRestoreInstanceState(state)
        }
        MainViewModel.savedProfileState = null

        findViewById<SwipeRefreshLayout>(R.id.swipe_reward_container).isEnabled = false

        // Without a BaseActivity context no handler is registered and the adapter stays null, so
        // onResume and onDestroy skip their adapter calls.
        val activity = context as? BaseActivity
        activity?.let {
            val handler = BonusUnitsBoostHandler(this)
            boostHandler = handler
            viewModel.referralBoost.observe(it, handler)
        }
    }

    override fun onDestroy() {
        MainViewModel.savedGamesState

        //Update profile state
        MainViewModel.savedProfileState = recyclerView?.layoutManager?.onSaveInstanceState()

        boostHandler?.let { viewModel.referralBoost.removeObserver(it) }
        boostHandler = null

        adapter?.onDestroy()
        adapter = null
    }

    override fun setUseScrollState(isUsingIt: Boolean) {}

    override fun onResume() {
        adapter?.onResume()
    }

    fun onStart() {

    }

    override fun onPause() {

    }
}
