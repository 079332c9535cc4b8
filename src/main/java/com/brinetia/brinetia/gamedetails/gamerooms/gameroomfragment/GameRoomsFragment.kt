/*
 * Shows a game's rooms in a paged list with pull-to-refresh. Data comes from the shared
 * UltraRoomManager.currentGameChatRoomManager and is turned into rows by GameRoomAdapter.
 * onViewCreated loads the first page, and the recycler asks for later pages through addPagination.
 * Only between onResume and onPause does the fragment register room listeners on the manager and
 * run a 30-second refresh timer. Timer and listener work is posted to the main looper before it
 * touches the adapter or views.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomfragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView
import java.util.Timer
import java.util.TimerTask

class GameRoomsFragment : Fragment() {
    companion object {
        /**
         * Used as both the first delay and the period of the refresh timer: 30000 ms is 30 s.
         */
        const val REFRESH_DELAY = 30000L
    }
    /**
     * A single Timer serves the whole fragment life; its tasks run on the Timer's own background
     * thread.
     */
    private val mTimer = Timer()
    private var mTimerTask : TimerTask? = null
    private var mGame : Game? = null

    private var mRecyclerView : PaginatedRecycler? = null
    private var mSwipeContainer : SwipeRefreshLayout? = null
    private var mLoaderView : LoaderView? = null

    private var mRoomAdapter: GameRoomAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game_rooms, container, false)
    }

    override fun onDestroy() {
        // Cancelling ends the Timer thread for good, so no more tasks can be scheduled after this.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic refresh while paused; onResume creates a fresh task because a
        // cancelled TimerTask cannot be scheduled again.
        mTimerTask?.cancel()
        // Clearing all three listeners stops the manager from calling into this fragment while it
        // is paused; onResume sets them again.
        UltraRoomManager.currentGameChatRoomManager?.gameRoomListener = null
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = null
        UltraRoomManager.currentGameChatRoomManager?.gameRoomAddListener = null
    }

    override fun onResume() {
        super.onResume()
        UltraRoomManager.currentGameChatRoomManager?.finishCreator = false
        UltraRoomManager.currentGameChatRoomManager?.finishChat = false
        // Refreshes the message info shown in the room holders that are currently on screen.
        updateRooms()
        // The recycler's context is null until onViewCreated has run, and then this sync with the
        // manager's room lists is skipped.
        mRecyclerView?.context?.let {
            mRoomAdapter?.addCreatedRooms(it)
            mRoomAdapter?.addJoinedRooms(it)
            mRoomAdapter?.updateRooms()
            mRoomAdapter?.removeRooms(it)
        }
        // Cancels any earlier task before replacing it, so two refresh tasks never run side by
        // side.
        mTimerTask?.cancel()
        mTimerTask = object : TimerTask() {
            override fun run() {
                // run() is called on the Timer thread, so the refresh is posted to the main
                // thread.
                Handler(Looper.getMainLooper()).post {
                    mRecyclerView?.context?.let {
                        updateGameRooms(it)
                    }
                }
            }
        }
        // The first run comes 30 s after resume and then repeats every 30 s at a fixed rate.
        mTimer.scheduleAtFixedRate(mTimerTask, REFRESH_DELAY, REFRESH_DELAY)
        UltraRoomManager.currentGameChatRoomManager?.gameRoomListener = { room ->
            Handler(Looper.getMainLooper()).post {
                // Updates the single changed room, then refreshes the tabs, but only when the host
                // context is GameDetails.
                mRoomAdapter?.updateGameRoom(room)
                (mRecyclerView?.context as? GameDetails)?.refreshTabs()
            }
        }
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = {
            Handler(Looper.getMainLooper()).post {
                mRecyclerView?.context?.let { context ->
                    mRoomAdapter?.removeRooms(context)
                }
            }
        }
        UltraRoomManager.currentGameChatRoomManager?.gameRoomAddListener = {
            Handler(Looper.getMainLooper()).post {
                mRecyclerView?.context?.let { context ->
                    mRoomAdapter?.addJoinedRooms(context)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is null when the argument is missing or is not a Game.
        mGame = arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game
        mRecyclerView = view.findViewById(R.id.room_recycler)
        mSwipeContainer = view.findViewById(R.id.room_refresh)
        mLoaderView = view.findViewById(R.id.room_loader)

        mRoomAdapter = GameRoomAdapter(view.context)
        mRecyclerView?.adapter = mRoomAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mSwipeContainer?.setColorSchemeColors(view.context.getAttrColor(R.attr.colorAccent))
        // Pull-to-refresh reloads with clear set to true.
        mSwipeContainer?.setOnRefreshListener {
            fetchRooms(view.context, true)
        }

        // The loader stays visible until a fetchRooms callback cancels it.
        mLoaderView?.show()
        fetchRooms(view.context, true)

        addPagination(view.context)
    }

    private fun addPagination(context: Context) {
        // The recycler calls this when it needs the next page; the label names the lambda.
        mRecyclerView?.getMoreItems = setGetMoreItems@{
            val onSuccess: () -> Unit = {
                mRoomAdapter?.removeLoader()
                mRoomAdapter?.addPaginatedRooms(context)
            }
            val onFailure: (String, String, Int) -> Unit = { domain, message, errorCode ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, domain, message, errorCode)
                mRoomAdapter?.removeLoader()
            }
            // The placeholder row is added only when fetchItems returns true, and both callbacks
            // remove it again.
            if (UltraRoomManager.currentGameChatRoomManager?.fetchItems(context, false, onSuccess, onFailure) == true) {
                // Placeholder item shown while the next page loads
                mRoomAdapter?.addLoader(object : GameRoom() {
                     override fun isLoader() : Boolean = true
                })
            }
        }
    }

    /**
     * Both callbacks stop the loader and the refresh spinner, so neither one stays on after
     * success or failure.
     */
    private fun fetchRooms(context: Context, clear: Boolean) {
        val onSuccess: () -> Unit = {
            mLoaderView?.cancel()
            mSwipeContainer?.isRefreshing = false
            mRoomAdapter?.addGameRooms(context)
            (context as? GameDetails)?.refreshTabs()
        }
        val onFailure: (String, String, Int) -> Unit = { domain, message, errorCode ->
            mLoaderView?.cancel()
            mSwipeContainer?.isRefreshing = false
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, domain, message, errorCode)
        }
        // With no current manager nothing is fetched and neither callback runs, so the loader
        // stays visible.
        UltraRoomManager.currentGameChatRoomManager?.fetchItems(context, clear, onSuccess, onFailure)
    }

    private fun updateGameRooms(context: Context) {
        val onSuccess: () -> Unit = {
            mRoomAdapter?.updateGameRooms()
        }
        // Only a success callback is passed; on success the adapter re-reads its rooms from the
        // manager.
        UltraRoomManager.currentGameChatRoomManager?.updateGameRooms(context, onSuccess, null)
    }

    private fun updateRooms() {
        // Only child views that are attached are visited, and holders that are not
        // LongGameRoomHolder are skipped by the safe cast.
        val count = mRecyclerView?.childCount ?: 0
        for (i in 0 until count) {
            mRecyclerView?.getChildAt(i)?.let { view ->
                (mRecyclerView?.getChildViewHolder(view) as? LongGameRoomHolder)?.addMessages()
            }
        }
    }
}
