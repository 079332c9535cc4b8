/*
 * Shows, full screen, the users who reacted with one emoji to one message, loaded page by page
 * into a PaginatedRecycler. onCreate restores the identifying fields from saved state, then
 * onViewCreated fills the count header and calls initRecycler, which starts the first fetch and
 * installs the getMoreItems callback for later pages. The flags currentlyFetching and
 * finishedFetching are shared by both paths: a new request starts only when none is in flight, and
 * paging stops once a page comes back empty. Only conversation type 2 sends the cid to the fetch;
 * every other type sends an empty string.
 */
package com.brinetia.brinetia.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.Reaction
import com.brinetia.brinetia.chat.UsersReactedItem
import com.brinetia.brinetia.chat.UsersReactedManager
import com.brinetia.brinetia.chat.UsersReactedRecyclerAdapter
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView

/**
 * Lists who reacted with one emoji to one message, fetched page by page. State lives in
 * constructor fields; the defaults give the fragment manager a no-arg constructor, and a
 * recreated fragment gets the fields back from its saved state.
 */
class UsersReactedSheet(
    private var cid: String = "",
    private var msgTime: Long = 0,
    private var puid: String = "",
    reaction: Reaction = Reaction(),
    private var conversationType: Int = 0
) : GenericBottomSheet() {

    /**
     * Copied out of the Reaction so they can be overwritten from saved state in onCreate.
     */
    private var emoji = reaction.emoji
    private var reactionCount = reaction.count

    override val layout: Int = R.layout.bottom_sheet_users_reacted
    override val allowScroll: Boolean = true

    /**
     * These flags are not saved, so a recreated sheet starts them both at false and fetches from
     * the first page again.
     */
    private var currentlyFetching = false
    private var finishedFetching = false

    private fun initRecycler(view: View) {
        val context: Context = view.context
        val usersReactedList = view.findViewById<PaginatedRecycler>(R.id.users_reacted_list)
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val usersReactedRecyclerAdapter = UsersReactedRecyclerAdapter(context)

        usersReactedList.setAdapter(usersReactedRecyclerAdapter)
        usersReactedList.setLayoutManager(manager)
        usersReactedList.allowFetchOnTouch = true
        // Runs each time the recycler asks for more rows, such as on touch since allowFetchOnTouch
        // is set.
        usersReactedList.getMoreItems = setGetMoreItems@{
            // A page is added only while paging has not ended; an empty page sets
            // finishedFetching, so later calls to getMoreItems do nothing.
            val moreSuccess: (List<UsersReactedItem>) -> Unit = { it: List<UsersReactedItem> ->
                usersReactedRecyclerAdapter.removeLoader()
                if (!finishedFetching) {
                    val bundle = Bundle().apply {
                        putInt("NUM_USERS_REACTED", it.size)
                        putString("CID", cid)
                        putLong("MSGTIME", msgTime)
                        putString("PUID", puid)
                        putString("REACTION", emoji)
                    }
                    Analytics.logEvent("USERS_REACTED_FETCH_SUCCESS", bundle)

                    usersReactedRecyclerAdapter.addUsersReactedItems(it)

                    currentlyFetching = false

                    if (it.isEmpty()) {
                        finishedFetching = true
                    }
                }
            }
            // On failure the flag is cleared but finishedFetching is left alone, so the next
            // getMoreItems call retries the page.
            val moreFailure: (String, String, Int) -> Unit = { errDomain: String, errMessage: String, errCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
                usersReactedRecyclerAdapter.removeLoader()

                currentlyFetching = false
            }

            // The guard stops a second page request while one is pending; for example, two quick
            // scroll events start only one fetch.
            if (!currentlyFetching && !finishedFetching) {
                currentlyFetching = true

                // Later pages pass false here, while the first fetch below passes true.
                UsersReactedManager.fetchUsersReacted(
                    context,
                    msgTime,
                    puid,
                    emoji,
                    if (conversationType == 2) cid else "",
                    false,
                    moreSuccess,
                    moreFailure
                )

                // The loader row is added after the request starts and is removed by either
                // callback.
                usersReactedRecyclerAdapter.addLoader(UsersReactedLoaderItem())
            }
        }

        // The first page loads only when no fetch is pending and paging has not ended.
        if (!currentlyFetching && !finishedFetching) {
            usersReactedRecyclerAdapter.clearItems()

            // The full-sheet LoaderView covers the first load, while later pages use the loader
            // row in the list instead.
            val loader = view.findViewById<LoaderView>(R.id.loader)
            loader.show()

            val firstSuccess: (List<UsersReactedItem>) -> Unit = { it: List<UsersReactedItem> ->
                val bundle = Bundle().apply {
                    putInt("NUM_USERS_REACTED", it.size)
                    putString("CID", cid)
                    putLong("MSGTIME", msgTime)
                    putString("PUID", puid)
                    putString("REACTION", emoji)
                }
                Analytics.logEvent("USERS_REACTED_FIRST_FETCH_SUCCESS", bundle)

                usersReactedRecyclerAdapter.addUsersReactedItems(it)

                loader.cancel()

                currentlyFetching = false

                if (it.isEmpty()) {
                    finishedFetching = true
                }
            }
            // A failed first load leaves finishedFetching false, so a later getMoreItems call can
            // still fetch.
            val firstFailure: (String, String, Int) -> Unit = { errDomain: String, errMessage: String, errCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
                loader.cancel()

                currentlyFetching = false
            }

            UsersReactedManager.fetchUsersReacted(
                context,
                msgTime,
                puid,
                emoji,
                if (conversationType == 2) cid else "",
                true,
                firstSuccess,
                firstFailure
            )

            // The flag is set after the request call, and the first-page callbacks clear it.
            currentlyFetching = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key falls back to the constructor value, so a missing key keeps the default; the
        // keys must match onSaveInstanceState.
        savedInstanceState?.let {
            cid = it.getString("CID", cid)
            msgTime = it.getLong("MSGTIME", msgTime)
            puid = it.getString("PUID", puid)
            emoji = it.getString("REACTION", emoji)
            reactionCount = it.getInt("REACTION_COUNT", reactionCount)
            conversationType = it.getInt("CONVERSATION_TYPE", conversationType)
        }
    }

    /**
     * These six keys are what onCreate reads back when the system recreates the sheet through its
     * no-arg constructor.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("CID", cid)
        outState.putLong("MSGTIME", msgTime)
        outState.putString("PUID", puid)
        outState.putString("REACTION", emoji)
        outState.putInt("REACTION_COUNT", reactionCount)
        outState.putInt("CONVERSATION_TYPE", conversationType)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The click listener is reset only when hosted by a BrinetiaActivity; any other host
        // returns without resetting.
        val brinetiaActivity = context as? BrinetiaActivity ?: return
        OneTimeClickListener.reset(brinetiaActivity)
    }

    override fun onStart() {
        super.onStart()

        // Sized after super.onStart so that the dialog window exists and fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A count of exactly 1 picks the singular string; 0 or 5 pick the plural, and the count
        // then the emoji fill its placeholders.
        view.findViewById<TextView>(R.id.users_reacted_count).text = StringHelper.insertStrings(
            view.context.getString(
                if (reactionCount == 1)
                    R.string.user_reacted_count_singular
                else
                    R.string.user_reacted_count_plural
            ),
            listOf(
                reactionCount.toString(),
                emoji
            )
        )

        // Runs after onCreate has restored the fields, so the fetch uses the saved cid, msgTime,
        // puid and emoji.
        initRecycler(view)
    }
}
