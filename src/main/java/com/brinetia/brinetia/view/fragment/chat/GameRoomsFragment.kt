/*
 * Shows a game's chat rooms in a paginated, swipe-to-refresh list that is fed by
 * UltraRoomManager.currentGameChatRoomManager. onViewCreated finds the views, attaches the
 * adapter, starts a refreshing fetch and installs pagination. Each onResume brings the adapter up
 * to date with created, joined, updated and removed rooms, starts a fixed-rate poll and registers
 * the manager's room listeners. onPause cancels the poll and clears those listeners. Callbacks
 * from the timer and from the manager are posted to the main looper before they touch the adapter
 * or the views.
 */
package com.brinetia.brinetia.view.fragment.chat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.recycler.adapter.gameRoom.GameRoomAdapter
import com.brinetia.brinetia.recycler.viewHolder.gameRoom.LongGameRoomHolder
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import java.util.Timer
import java.util.TimerTask

class GameRoomsFragment : Fragment() {
    private var gameRoomAdapter: GameRoomAdapter? = null
    private var recycler: PaginatedRecycler? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var loaderView: LoaderView? = null
    private var pollTask: TimerTask? = null
    /**
     * Holds a Timer from construction until the first onPause, stays null until the next onResume,
     * and is then replaced with a new Timer.
     */
    private var pollTimer: Timer? = Timer()

    /**
     * Fetches the next page without refreshing when the recycler asks for more items. The loader
     * row is appended only when fetchItems returns true. Both callbacks remove that row again, and
     * only the success callback calls addPaginatedRooms.
     */
    private fun addPagination(context: Context) {
        recycler?.getMoreItems = {
            val success = {
                gameRoomAdapter?.removeLoader()
                gameRoomAdapter?.addPaginatedRooms(context)
                Unit
            }
            val error = { errDomain: String, errMessage: String, errCode: Int ->
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
                gameRoomAdapter?.removeLoader()
                Unit
            }
            if(UltraRoomManager.currentGameChatRoomManager?.fetchItems(context, false, success, error) == true) {
                // Placeholder row with isLoader true marks the pagination loader in the adapter.
                gameRoomAdapter?.addLoader(object : GameRoom() {
                    override val isLoader: Boolean = true
                })
            }
        }
    }

    /**
     * Both callbacks hide the full-screen loader and stop the swipe spinner, so either outcome
     * ends the loading state. Only success calls addGameRooms, and it refreshes the tabs only when
     * the context is a GameDetails activity.
     */
    private fun fetchRooms(context: Context, refresh: Boolean) {
        val success = {
            loaderView?.hide()
            refreshLayout?.isRefreshing = false
            gameRoomAdapter?.addGameRooms(context)
            (context as? GameDetails)?.refreshTabs()
            Unit
        }
        val error = { errDomain: String, errMessage: String, errCode: Int ->
            loaderView?.hide()
            refreshLayout?.isRefreshing = false
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errCode)
            Unit
        }
        // With no current manager nothing is fetched, so the loader and the spinner stay in their
        // present state.
        UltraRoomManager.currentGameChatRoomManager?.fetchItems(context, refresh, success, error)
    }

    private fun onRefresh(view: View) {
        val context = view.context
        fetchRooms(context, true)
    }

    /**
     * The error callback is null, so a failed poll shows no dialog, and only a successful update
     * calls updateGameRooms on the adapter.
     */
    private fun refreshRooms(context: Context) {
        val update = {
            gameRoomAdapter?.updateGameRooms()
            Unit
        }
        UltraRoomManager.currentGameChatRoomManager?.updateGameRooms(context, update, null)
    }

    /**
     * Visits only the child views currently attached to the recycler, not every adapter position.
     * For example, with five rows on screen five holders are checked, and only LongGameRoomHolder
     * instances get addMessages.
     */
    private fun addMessagesToHolders() {
        val numberOfChild: Int = recycler?.childCount ?: 0
        for (count in 0 until numberOfChild) {
            val view: View = recycler?.getChildAt(count) ?: continue
            val holder = recycler?.getChildViewHolder(view)
            val longHolder: LongGameRoomHolder? = holder as? LongGameRoomHolder
            longHolder?.addMessages()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_rooms, container, false)
    }

    /**
     * Clearing the three listeners stops the manager from posting into this fragment while it is
     * paused. They are set again in onResume.
     */
    override fun onPause() {
        super.onPause()
        pollTask?.cancel()
        pollTask = null
        pollTimer?.cancel()
        pollTimer = null
        UltraRoomManager.currentGameChatRoomManager?.gameRoomListener = null
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = null
        UltraRoomManager.currentGameChatRoomManager?.gameRoomAddListener = null
    }

    override fun onResume() {
        super.onResume()
        // Both manager flags are reset to false on every resume.
        UltraRoomManager.currentGameChatRoomManager?.finishCreator = false
        UltraRoomManager.currentGameChatRoomManager?.finishChat = false
        addMessagesToHolders()
        val context: Context? = recycler?.context
        if(context != null) {
            // Brings the adapter up to date in a set order: created rooms, joined rooms, updates,
            // then removals.
            gameRoomAdapter?.addCreatedRooms(context)
            gameRoomAdapter?.addJoinedRooms(context)
            gameRoomAdapter?.updateRooms()
            gameRoomAdapter?.removeRooms(context)
        }
        // Cancels any task still held before a new one replaces it.
        pollTask?.cancel()
        // Periodically refreshes the rooms on the main thread
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so the refresh is
                // posted to the main looper. The context is read from the recycler when the post
                // runs.
                Handler(Looper.getMainLooper()).post {
                    val group: ViewGroup? = recycler
                    if (group != null) {
                        val context: Context? = group.context
                        if (context != null) {
                            refreshRooms(context)
                        }
                    }
                }
            }
        }
        pollTask = task
        // The timer is cancelled in onPause and cannot be reused
        if (pollTimer == null) {
            pollTimer = Timer()
        }
        // The first run happens REFRESH_DELAY after resume and then repeats every REFRESH_DELAY,
        // so with 30 seconds it runs at 30 s, 60 s, 90 s and so on. At a fixed rate, late runs are
        // caught up.
        pollTimer?.scheduleAtFixedRate(task, REFRESH_DELAY, REFRESH_DELAY)
        // A single-room change updates that room in the adapter and refreshes the host tabs when
        // the host is GameDetails.
        UltraRoomManager.currentGameChatRoomManager?.gameRoomListener = { room: GameRoom ->
            Handler(Looper.getMainLooper()).post {
                gameRoomAdapter?.updateGameRoom(room)
                val details: GameDetails? = recycler?.context as? GameDetails
                details?.refreshTabs()
                Unit
            }
        }
        // Removal and addition events carry no room data that is used here. Instead the adapter
        // re-syncs with removeRooms or addJoinedRooms on the main thread.
        UltraRoomManager.currentGameChatRoomManager?.gameRoomRemoveListener = {
            Handler(Looper.getMainLooper()).post {
                val group: ViewGroup? = recycler
                if (group != null) {
                    val context: Context? = group.context
                    if (context != null) {
                        gameRoomAdapter?.removeRooms(context)
                    }
                }
            }
        }
        UltraRoomManager.currentGameChatRoomManager?.gameRoomAddListener = {
            Handler(Looper.getMainLooper()).post {
                val group: ViewGroup? = recycler
                if (group != null) {
                    val context: Context? = group.context
                    if (context != null) {
                        gameRoomAdapter?.addJoinedRooms(context)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gameDetails = arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS")
        if (gameDetails is Game) {
            val game: Game = gameDetails
        }
        recycler = view.findViewById(R.id.room_recycler)
        refreshLayout = view.findViewById(R.id.room_refresh)
        loaderView = view.findViewById(R.id.room_loader)
        val context: Context = view.context
        val adapter = GameRoomAdapter(context).also { gameRoomAdapter = it }
        recycler?.adapter = adapter
        // 1 is LinearLayoutManager.VERTICAL, not reversed.
        recycler?.layoutManager = LinearLayoutManager(getContext(), 1, false)
        refreshLayout?.setColorSchemeColors(view.context.getAttrColor(R.attr.colorAccent))
        refreshLayout?.setOnRefreshListener {
            onRefresh(view)
        }
        // The loader is scheduled before the first fetch, and both fetchRooms callbacks hide it.
        loaderView?.scheduleShow()
        fetchRooms(view.context, true)
        addPagination(view.context)
    }

    companion object {
        /**
         * Thirty seconds in milliseconds, used as both the initial delay and the period of the
         * poll.
         */
        val REFRESH_DELAY: Long = 30.secondsInMillis()
    }
}
