/*
 * Shows a contest's participants in a paginated list, with an entry for the contest itself added
 * through addContestWinner. onCreateView looks up the contest from the "contest_id" argument, and
 * onViewCreated attaches the adapter to the recycler and requests the first page. setUpAdapter
 * then fills the adapter and installs a getMoreItems callback that requests each following page
 * using the adapter's paging stamp. The flags mRequesting and mFinished are shared by that
 * callback and its response handlers. They keep to one page request at a time and stop paging once
 * a page adds nothing.
 */
package com.brinetia.brinetia.contests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.profile.UserListAdapter
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.LoaderView
import org.json.JSONArray

class FragmentContestParticipants : Fragment() {

    private var mLoader: LoaderView? = null
    private var mRecyclerView: PaginatedRecycler? = null
    private var mContest: Contest? = null

    private val mAdapter = UserListAdapter(0, R.attr.colorBackgroundDark)
    private var mFinished = false
    private var mRequesting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the argument is missing, the lookup falls back to an empty id.
        mContest = ContestManager.getContestById(arguments?.getString("contest_id") ?: "")
        return inflater.inflate(R.layout.recycler_view_paginated, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands the recycler to Timer so rows that implement it, such as WinnerHolder, can have
        // their countdowns cancelled.
        Timer.cancelAllTimerViews(mRecyclerView)
    }

    override fun onResume() {
        super.onResume()
        mAdapter.checkUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRecyclerView = view.findViewById(R.id.recycler)
        mRecyclerView?.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView?.adapter = mAdapter

        mLoader = view.findViewById(R.id.loader)

        // Must run after mLoader and mRecyclerView are assigned, because fetchParticipants shows
        // the loader and setUpAdapter installs the paging callback on the recycler.
        fetchParticipants(view.context)
    }

    /**
     * Replaces the held contest and passes it to the adapter again, so later page requests and the
     * contest entry use the new data.
     */
    fun updateContest(contest: Contest) {
        mContest = contest
        mAdapter.addContestWinner(contest)
    }

    private fun createListOfUsers(array: JSONArray): List<User> {
        val users = mutableListOf<User>()
        for (i in 0 until array.length()) {
            val data = JSONParser.parseJSONObject(array, i)
            if (data != null)
                users.add(User(data))
        }
        return users
    }

    private fun fetchParticipants(context: Context) {
        mLoader?.show()

        // The first page is stamped with the current time, while later pages use
        // mAdapter.getPagingStamp().
        CommunicationManager.getInstance().getContestParticipants(context, mContest?.contestId ?: "", System.currentTimeMillis(), object : BrinetiaHttpResponseHandler() {

            override fun onSuccess(response: BrinetiaServerResponse) {
                setUpAdapter(context, createListOfUsers(JSONParser.parseJSONArray(response.data, "participants")))
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mLoader?.cancel()
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }
        })
    }

    private fun setUpAdapter(context: Context, users: List<User>) {
        mLoader?.cancel()

        // The contest entry is added before the empty check, so it shows even when there are no
        // participants.
        mContest?.let {
            mAdapter.addContestWinner(it)
        }

        // An empty first page returns before getMoreItems is set, so no further pages are ever
        // requested.
        if (users.isEmpty())
            return

        mAdapter.addUsers(users)
        mRecyclerView?.getMoreItems = setGetMoreItems@{
            // While a request is pending, repeat calls from scrolling do nothing, and after a page
            // adds zero users no more requests are made.
            if (!mFinished && !mRequesting) {
                mRequesting = true
                // Placeholder row shown while the next page is loading
                val loader = object : User() {
                    override fun isLoader(): Boolean {
                        return true
                    }
                }
                mAdapter.addLoader(loader)
                CommunicationManager.getInstance().getContestParticipants(context, mContest?.contestId, mAdapter.getPagingStamp(), object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        val people = createListOfUsers(JSONParser.parseJSONArray(response.data, "participants"))
                        // The result of addUsers decides the end of the list: a page that adds 0
                        // users sets mFinished.
                        if (mAdapter.addUsers(people) == 0)
                            mFinished = true
                        mRequesting = false
                        mAdapter.removeLoader()
                    }

                    // mFinished stays false on failure, so the next getMoreItems call sends the
                    // same request again.
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                        mRequesting = false
                        mAdapter.removeLoader()
                    }
                })
            }
        }
    }
}
