/*
 * Shows, in a full-screen bottom sheet, the users who reacted with one emoji to one message,
 * loading them page by page. createInstance packs the query into arguments, and onViewCreated
 * unpacks them before filling the count header and calling initRecycler. initRecycler starts a
 * first fetch from the beginning behind the full-screen loader, and installs a getMoreItems hook
 * that requests later pages behind a loader row. isFetching and hasReachedEnd are shared by both
 * fetch paths and the three callback classes, so that only one request runs at a time and paging
 * stops after an empty page.
 */
package com.brinetia.brinetia.view.sheet.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.chat.UsersReactedItem
import com.brinetia.brinetia.chat.UsersReactedRecyclerAdapter
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.models.chat.Reaction
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UsersReactedManager
import com.brinetia.brinetia.util.strings.StringHelper
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.sheet.abstracts.GenericBottomSheet

class UsersReactedSheet : GenericBottomSheet() {

    /**
     * Assigned only by readArguments, which onViewCreated runs before initRecycler reads this and
     * the other lateinit fields.
     */
    lateinit var cid: String
    var messageTime: Long = 0
    lateinit var puid: String
    /**
     * Only the value 2 makes the fetches send cid; any other value sends an empty cid.
     */
    private var conversationType: Int = 0
    lateinit var emoji: String
    private var reactionCount: Int = 0
    override fun getLayout() = R.layout.bottom_sheet_users_reacted
    override val layoutRootId = R.id.parent

    override val allowScroll = true

    /**
     * Set when a request starts and cleared by the success and failure callbacks, so further
     * scroll triggers are ignored while a page is loading.
     */
    var isFetching = false
    /**
     * Becomes true once a page returns no items and is never cleared here, so no more pages are
     * requested after that.
     */
    var hasReachedEnd = false

    private fun initRecycler(view: View) {
        val context = view.context
        val recycler = view.findViewById<PaginatedRecycler>(R.id.users_reacted_list)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = UsersReactedRecyclerAdapter(context)

        recycler.adapter = adapter
        recycler.layoutManager = layoutManager
        recycler.allowFetchOnTouch = true

        // New callback objects are built on each trigger, but the request is sent only when no
        // fetch is running and the end has not been reached.
        recycler.getMoreItems = {
            val successCallback = LoadMoreSuccessCallback(adapter, this)

            val errorCallback = LoadMoreErrorCallback(context, adapter, this)

            if (!isFetching && !hasReachedEnd) {
                // Set before the request so that a second trigger arriving during this page is
                // rejected by the check above.
                isFetching = true
                // Only conversation type 2 sends the cid; the others send an empty one
                val idParam = if (conversationType == 2) cid else ""

                UsersReactedManager.fetchUsersReacted(
                    context = context,
                    msgTime = messageTime,
                    puid = puid,
                    reaction = emoji,
                    cid = idParam,
                    fromBeginning = false,
                    onFetchSuccess = successCallback,
                    onFetchFailure = errorCallback
                )
                // The loader row is appended after the request is issued and is removed by
                // LoadMoreSuccessCallback or LoadMoreErrorCallback.
                adapter.addLoader(object : UsersReactedItem() {
                    override val isLoader = true
                })
            }
        }

        // Both flags start false, so the first creation of the view always runs this first fetch.
        if (!isFetching && !hasReachedEnd) {
            // Empties the list so the first page, fetched with fromBeginning = true, starts the
            // list.
            adapter.clearItems()
            val loader = view.findViewById<LoaderView>(R.id.loader)
            loader.scheduleShow()
            val idParam = if (conversationType == 2) cid else ""
            UsersReactedManager.fetchUsersReacted(
                context = context,
                msgTime = messageTime,
                puid = puid,
                reaction = emoji,
                cid = idParam,
                fromBeginning = true,
                onFetchSuccess = { items ->
                    val bundle = Bundle().apply {
                        // The analytics payload records the page size together with the query
                        // parameters that produced it.
                        putInt("NUM_USERS_REACTED", items.size)
                        putString("CID", cid)
                        putLong("MSGTIME", messageTime)
                        putString("PUID", puid)
                        putString("REACTION", emoji)
                    }

                    Analytics.logEvent(
                        "USERS_REACTED_FIRST_FETCH_SUCCESS", bundle
                    )

                    adapter.addUsersReactedItems(items)
                    loader.hide()
                    isFetching = false
                    if (items.isEmpty()) {
                        // An empty first page marks the end, so getMoreItems never asks for a
                        // second page.
                        hasReachedEnd = true
                    }
                },
                onFetchFailure = FetchErrorCallback(context, loader, this)
            )
            isFetching = true
        }
    }

    private fun readArguments() {
        val args = requireArguments()
        // The !! throws a NullPointerException if the sheet was given arguments without this key,
        // for example when not built through createInstance.
        cid = args.getString(ARG_CID)!!
        messageTime = args.getLong(ARG_MESSAGE_TIME)
        puid = args.getString(ARG_PUID)!!
        conversationType = args.getInt(ARG_CONVERSATION_TYPE)
        emoji = args.getString(ARG_EMOJI)!!
        reactionCount = args.getInt(ARG_COUNT)
    }

    /**
     * Resets the OneTimeClickListener state for the host activity, but only when it is a
     * AppCompatActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val brinetiaActivity = context as? AppCompatActivity
        brinetiaActivity?.let {
            OneTimeClickListener.reset(brinetiaActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window is null when no dialog exists, in which case the size is left unchanged.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()

        val countView = view.findViewById<TextView>(R.id.users_reacted_count)

        // Only a count of exactly 1 picks the singular string; 0 and larger counts pick the plural
        // one.
        val unformatted: String = view.context.run {
            if (reactionCount == 1) {
                getString(R.string.user_reacted_count_singular)
            } else {
                getString(R.string.user_reacted_count_plural)
            }
        }

        // For example, a count of 3 inserts "3" and then the emoji into the plural template, in
        // that order.
        countView.text = StringHelper.insertStrings(
            original = unformatted,
            insertions = listOf(reactionCount.toString(), emoji)
        )
        initRecycler(view)
    }

    private class LoadMoreSuccessCallback(
        private val adapter: UsersReactedRecyclerAdapter,
        private val sheet: UsersReactedSheet
    ) : (List<UsersReactedItem>) -> Unit {
        /**
         * The loader row is removed on every success, including a page that arrives after the end
         * was already reached.
         */
        override fun invoke(items: List<UsersReactedItem>) {
            adapter.removeLoader()

            // Items from a page that arrives after hasReachedEnd is set are neither logged nor
            // added, and isFetching is not cleared for them.
            if (!sheet.hasReachedEnd) {
                val bundle = Bundle().apply {
                    putInt("NUM_USERS_REACTED", items.size)
                    putString("CID", sheet.cid)
                    putLong("MSGTIME", sheet.messageTime)
                    putString("PUID", sheet.puid)
                    putString("REACTION", sheet.emoji)
                }

                Analytics.logEvent(
                    "USERS_REACTED_FETCH_SUCCESS", bundle
                )
                adapter.addUsersReactedItems(items)
                sheet.isFetching = false
                if (items.isEmpty()) {
                    sheet.hasReachedEnd = true
                }
            }
        }
    }

    private class LoadMoreErrorCallback(
        private val context: Context,
        private val adapter: UsersReactedRecyclerAdapter,
        private val sheet: UsersReactedSheet
    ) : (String, String, Int) -> Unit {
        /**
         * Shows the error, drops the loader row and clears isFetching, so the next scroll trigger
         * can try the same page again, since hasReachedEnd is left as it was.
         */
        override fun invoke(errDomain: String, errMessage: String, errCode: Int) {
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
            adapter.removeLoader()
            sheet.isFetching = false
        }
    }

    private class FetchErrorCallback(
        private val context: Context,
        private val loader: LoaderView,
        private val sheet: UsersReactedSheet
    ) : (String, String, Int) -> Unit {
        /**
         * Handles a failed first fetch; the list stays empty and hasReachedEnd stays false.
         */
        override fun invoke(errDomain: String, errMessage: String, errCode: Int) {
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
            loader.hide()
            sheet.isFetching = false
        }
    }

    companion object {
        private const val ARG_CID = "arg_cid"
        private const val ARG_MESSAGE_TIME = "arg_message_time"
        private const val ARG_PUID = "arg_puid"
        private const val ARG_CONVERSATION_TYPE = "arg_conversation_type"
        private const val ARG_EMOJI = "arg_emoji"
        private const val ARG_COUNT = "arg_count"

        /**
         * The arguments bundle lets the sheet rebuild its query when the fragment is re-created.
         */
        fun createInstance(
            cid: String,
            msgTime: Long,
            puid: String,
            reaction: Reaction,
            conversationType: Int
        ): UsersReactedSheet {
            val sheet = UsersReactedSheet()
            val args = Bundle().apply {
                putString(ARG_CID, cid)
                putLong(ARG_MESSAGE_TIME, msgTime)
                putString(ARG_PUID, puid)
                putInt(ARG_CONVERSATION_TYPE, conversationType)
                // Only the emoji and its count are kept from the Reaction; the count feeds the
                // header text.
                putString(ARG_EMOJI, reaction.emoji)
                putInt(ARG_COUNT, reaction.count)
            }
            sheet.arguments = args
            return sheet
        }
    }
}
