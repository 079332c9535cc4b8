/*
 * Shows a contest's participants in a paginated vertical list. onViewCreated binds the recycler
 * and loader, starts the first fetch stamped with the current time, and observes the
 * activity-scoped ContestViewModel so each emitted contest is handed to the adapter as a winner.
 * Only a non-empty first page installs the recycler's getMoreItems callback. That callback
 * requests later pages using the adapter's paging stamp and is guarded by the loading and
 * reachedEnd flags. onResume asks the adapter to recheck its users, and onDestroy cancels timer
 * views held by the recycler.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.liveops.ContestApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.recycler.adapter.user.UserListAdapter
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.interfaces.Timer
import com.brinetia.brinetia.viewModel.viewModels.contest.ContestViewModel
import org.json.JSONArray

class FragmentContestParticipants : Fragment() {

    /**
     * Held by the fragment rather than the view, so the same adapter and its accumulated users are
     * reused by every onViewCreated call.
     */
    internal val adapter = UserListAdapter(0, R.attr.colorBackgroundDark)
    private val viewModel: ContestViewModel by activityViewModels()

    private var recycler: PaginatedRecycler? = null
    private var loader: LoaderView? = null

    /**
     * Once set, pagination stops for the life of this fragment instance; nothing here resets it.
     */
    internal var reachedEnd = false
    /**
     * Set before a page request and cleared in both callbacks, so scroll triggers while a request
     * is in flight are ignored.
     */
    internal var loading = false

    /**
     * Skips entries JSONParser returns as null; for example, an array of three whose second
     * element yields null gives two users.
     */
    internal fun parseUsers(array: JSONArray): List<User> {
        var i = 0
        val length = array.length()
        val users = mutableListOf<User>()
        // The guard keeps the do-while from reading index 0 of an empty array.
        if (length > 0) {
            do {
                val user = JSONParser.parseJSONObject(array, i++)
                if (user != null) {
                    users += User(user)
                }
            } while (i < length)
        }
        return users
    }

    /**
     * Uses the current time as the paging stamp, so the first page starts from now; later pages
     * use the adapter's stamp instead.
     */
    private fun fetchParticipants(c: Context) {
        loader?.scheduleShow()
        ContestApi(c).getContestParticipants(viewModel.getId(), System.currentTimeMillis(), object : BrinetiaHttpResponseHandler() {
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                loader?.hide()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                val data = response.data
                // The loader is hidden inside setUpAdapter, so success and failure both end with
                // it hidden.
                setUpAdapter(c, parseUsers(JSONParser.parseJSONArray(data, "participants")))
            }
        })
    }

    private fun addContestWinner(fragment: FragmentContestParticipants, contest: Contest) {
        fragment.adapter.addContestWinner(contest)
    }

    private fun setUpAdapter(c: Context, users: List<User>) {

        loader?.hide()

        // An empty first page returns before getMoreItems is assigned, so no further pages are
        // ever requested.
        if (users.isEmpty())
            return

        adapter.addUsers(users)

        recycler?.getMoreItems = {

            if (!reachedEnd && !loading) {

                loading = true

                // A placeholder user with isLoader true shows a loading row; both callbacks remove
                // it.
                adapter.addLoader(object : User() {
                    override val isLoader: Boolean = true
                })

                ContestApi(c).getContestParticipants(viewModel.getId(), adapter.getPagingStamp(), object : BrinetiaHttpResponseHandler() {
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
                        // Only loading is reset on failure, so the next scroll trigger retries the
                        // same stamp.
                        loading = false
                        adapter.removeLoader()
                    }

                    override fun onSuccess(response: BrinetiaServerResponse) {
                        val data = response.data
                        val users = parseUsers(JSONParser.parseJSONArray(data,"participants"))
                        // A result of 0 from addUsers marks the end of the list.
                        if (adapter.addUsers(users) == 0) {
                            reachedEnd = true
                        }
                        loading = false
                        adapter.removeLoader()
                    }
                })
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.recycler_view_paginated, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timer.cancelAllTimerViews(recycler)
    }

    override fun onResume() {
        super.onResume()
        adapter.checkUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler = view.findViewById(R.id.recycler)

        recycler?.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        recycler?.adapter = adapter

        loader = view.findViewById(R.id.loader)

        fetchParticipants(view.context)
        // Observing viewLifecycleOwner stops delivery when the view is destroyed; each emission
        // adds a winner again.
        viewModel.getContest().observe(viewLifecycleOwner) { contest ->
            addContestWinner(this, contest)
        }
    }
}
