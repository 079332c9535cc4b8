/*
 * Shows a paginated list of contest participants. Once the view exists, it attaches the recycler
 * to the adapter, shows the loader and fetches the first page. ParticipantsLoadCallback then fills
 * the adapter and installs LoadMoreAction, which the exhausted and loading flags gate. Contest
 * changes from the activity-scoped view model reach the adapter through ContestUpdateAction.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import org.json.JSONArray
import com.brinetia.brinetia.model.models.contest.Contest
import unnamed.ContestViewModel
import unnamed.JsonUtils
import unnamed.ListItem
import unnamed.ParticipantsAdapter
import unnamed.ParticipantsRequest
import unnamed.RecyclerPool
import unnamed.Retained

@Retained
class ParticipantsFragment : Fragment() {
    var loader: LoaderView? = null
    var recycler: PaginatedRecycler? = null
    var exhausted = false
    var loading = false
    /**
     * The store, extras and factory all come from the host activity, so this is the activity's
     * ContestViewModel instance.
     */
    val viewModel by createViewModelLazy(
        ContestViewModel::class,
        ViewModelStoreSupplier(this),
        CreationExtrasSupplier(this),
        ViewModelFactorySupplier(this),
    )

    /**
     * Built with the fragment, not the view, so the same adapter and its items are reattached when
     * the view is recreated.
     */
    val adapter = ParticipantsAdapter(0, R.attr.colorBackgroundDark)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.recycler_view_paginated, container, false)

    override fun onDestroy() {
        super.onDestroy()
        RecyclerPool.instance.clear(recycler)
    }

    override fun onResume() {
        super.onResume()
        adapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler = view.findViewById(R.id.recycler)
        recycler?.layoutManager = LinearLayoutManager(view.context)
        recycler?.adapter = adapter
        loader = view.findViewById(R.id.loader)
        val context = view.context
        loader?.scheduleShow()
        // The first page is requested from the current time, and later pages use the adapter's
        // last item time.
        ParticipantsRequest(context).fetch(
            viewModel.contestName,
            System.currentTimeMillis(),
            ParticipantsLoadCallback(this, context),
        )
        viewModel.contestState.observe(
            viewLifecycleOwner,
            Observer<Contest>(ContestUpdateAction(this))
        )
    }

    /**
     * Elements for which JsonUtils.getObject yields null are skipped, so a 3-element array with
     * one unreadable entry gives 2 items.
     */
    fun parseParticipants(array: JSONArray): ArrayList<ListItem> {
        val participants = ArrayList<ListItem>()
        for (i in 0 until array.length()) {
            val item = JsonUtils.getObject(array, i) ?: continue
            participants.add(ListItem(item))
        }
        return participants
    }

    companion object {
        const val initialPage = 0
    }
}
