/*
 * Shows bonus units in a vertical RecyclerView backed by a BonusUnitsAdapter, with its host
 * calling the lifecycle methods through MainView. onCreate must run first, because onResume and
 * onDestroy act on the adapter it creates. The scroll position survives recreation of the view
 * through the shared RedesignedMainHelper.bonusScrollState: onDestroy saves it, and the next
 * onCreate restores it once and then clears it.
 */
package com.brinetia.brinetia.bonus

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.main.RedesignedMainHelper

class BonusUnitsView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr),
    MainView {

    private var bonusRecycler: RecyclerView? = null
    private var bonusAdapter: BonusUnitsAdapter? = null

    private fun initRefreshController() {
        val swipe = findViewById<SwipeRefreshLayout>(R.id.swipe_reward_container)
        swipe.isEnabled = false
    }

    override fun onCreate() {
        bonusRecycler = findViewById(R.id.bonus_recycler)
        bonusRecycler?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        bonusAdapter = BonusUnitsAdapter()
        bonusRecycler?.adapter = bonusAdapter

        RedesignedMainHelper.bonusScrollState?.let {
            bonusRecycler?.layoutManager?.onRestoreInstanceState(it)
        }
        // Clearing the saved state means it is applied to one recreation only, so a later fresh
        // screen starts at the top.
        RedesignedMainHelper.bonusScrollState = null

        initRefreshController()
    }

    override fun onDestroy() {
        // If the recycler was never found, this stores null and the next onCreate restores
        // nothing.
        RedesignedMainHelper.bonusScrollState = bonusRecycler?.layoutManager?.onSaveInstanceState()
        bonusAdapter?.onDestroy()
        bonusAdapter = null
    }

    override fun onPause() = super.onPause()

    override fun onResume() {
        bonusAdapter?.onResume()
    }

    override fun scrollToTop() = super.scrollToTop()

    override fun setUseScrollState(useState: Boolean) = super.setUseScrollState(useState)
}
