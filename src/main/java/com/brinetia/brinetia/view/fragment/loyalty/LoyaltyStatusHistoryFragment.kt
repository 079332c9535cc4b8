/*
 * Shows the loyalty status history as a paged list with a header row. Each resume asks
 * LoyaltyStatusManager for the current status and passes callbacks that hold this fragment and its
 * view. setUpContent then binds the recycler, adapter and paging action to that view. The
 * loadStarted and isPending flags are shared state: they limit the header insert and the first
 * history fetch to one run, while later calls only rebind the existing adapter.
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusHistoryAdapter
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.loyaltystatus.LoyaltyHistoryHeaderItem

@Keep
class LoyaltyStatusHistoryFragment: Fragment() {
    /**
     * Reassigned to the content_view lookup in setUpContent, after its old adapter has been read
     * for reuse.
     */
    var recyclerView: PaginatedRecycler? = null
    var loaderView: LoaderView? = null

    var isPending = false
    var loadStarted = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_loyalty_status_history, container, false) as ViewGroup

    override fun onResume() {
        super.onResume()

        // Cleared before each status request so that an earlier pending state cannot block the
        // first history load in setUpContent.
        isPending = false
        val context = context ?: return
        view?.let { view ->
            LoyaltyStatusManager.getLoyaltyStatus(
                    context,
                    ProgressStatusCallback(this, view),
                    ProgressErrorCallback(this, view)
            )
        }
    }

    companion object {
        fun setUpContent(context: LoyaltyStatusHistoryFragment, rootView: View, data: LoyaltyStatus) {
            val safeContext = rootView.context

            // The adapter is read from the previous recycler before the field is reassigned below,
            // so items loaded by an earlier setup survive a rebind.
            val adapter = (context.recyclerView?.adapter as? LoyaltyStatusHistoryAdapter) ?: LoyaltyStatusHistoryAdapter(safeContext)
            context.recyclerView = rootView.findViewById(R.id.content_view)
            val layoutManager = LinearLayoutManager(safeContext)

            context.recyclerView?.adapter = adapter
            context.recyclerView?.layoutManager = layoutManager
            context.recyclerView?.getMoreItems = HistoryLoadAction(safeContext, adapter, context)

            // The first fetch runs only once: loadStarted is set after it is scheduled, so a later
            // resume with the same fragment takes only the rebinding path.
            if (!context.loadStarted && !context.isPending) {
                adapter.clearItems()

                val row = LoyaltyHistoryHeaderItem(safeContext, data)
                adapter.addHeaderItem(row)

                context.loaderView = rootView.findViewById(R.id.loader)
                context.loaderView?.scheduleShow()

                LoyaltyUnitsManager.fetchGlobalLoyalty(
                        safeContext,
                        0,
                        FirstHistorySuccessCallback(adapter, context, rootView, safeContext),
                        HistoryErrorCallback(safeContext, context)
                )

                context.loadStarted = true
            }
        }
    }
}
