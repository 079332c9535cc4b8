package com.brinetia.brinetia.model.singleton.impression

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.listener.AppLifecycleListener
import com.brinetia.brinetia.model.models.impression.Impressionable
import com.brinetia.brinetia.model.models.game.SearchGameQuery
import androidx.annotation.Keep
import kotlin.Pair

@Keep
object PendingImpressions {

    /**
     * Keyed by impression key, so adding a second item with the same key replaces the first.
     */
    private val pending: LinkedHashMap<Triple<Pair<Int, Int?>, String, SearchGameQuery?>,
            Impressionable> = linkedMapOf()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registering here means the background callback exists only once this object is first
     * accessed.
     */
    init {
        // Clear any impressions that may be awaiting a scroll once the app is backgrounded
        AppLifecycleListener.backgroundCallbacks.add(ClearImpressionsOnBackground)
    }

    private object ClearImpressionsOnBackground : () -> Unit {
        override fun invoke() {
            clear(AppState.currentActivity)
        }
    }

    // Checks which views are still marked visible and records an impression for them
    fun flushVisible(repeat: Boolean = false) {
        Log.d("imp", "Checking impressions for games ${pending.values.map { it.packageNumber }}")
        // Iterates over a copy because remove changes the map during the loop.
        for (item in pending.values.toList()) {
            if (item.isOnScreen) {
                Log.d("imp", "Adding impression for ${item.packageNumber}")
                item.trackImpression()
                remove(item)
            }
        }
        // Replace any scheduled callback; while the list scrolls, a new one is posted after 100 ms
        handler.removeCallbacksAndMessages(null)
        if (repeat) handler.postDelayed({ flushVisible(true) }, 100L)
    }

    // Adds a ViewHolder to the map of pending impressions
    @Synchronized
    fun add(item: Impressionable) {
        pending[item.impressionListData] = item
        Log.d("imp", "Adding ${item.packageNumber} at ${item.impressionListData}. List is now ${pending.values.map { it.packageNumber }}")
    }

    // Clears all pending impressions, then flushes the recorded impressions
    @Synchronized
    fun clear(context: Context?) {
        pending.clear()
        Log.d("imp", "Removing pending impressions. List is now ${pending.values.map { it.packageNumber }}")
        ImpressionTracker.flush(context)
    }

    // Removes a ViewHolder from the map of pending impressions
    @Synchronized
    fun remove(viewHolder: Impressionable) {
        pending.remove(viewHolder.impressionListData)
        Log.d("imp", "Removing ${viewHolder.packageNumber} at ${viewHolder.impressionListData}. List is now ${pending.values.map { it.packageNumber }}")
    }

    fun attachTo(recycler: RecyclerView) {
        // Checks while the list scrolls and stops the repeated check once it is idle
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) handler.removeCallbacksAndMessages(null)
                else flushVisible(true)
            }
        })
    }
}
