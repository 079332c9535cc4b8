package com.brinetia.brinetia.impressions

import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.listeners.AppLifecycleListener
import com.brinetia.brinetia.mixlist.GameRowViewHolder

object ImpressionTracker {
    const val UPDATE_FREQUENCY = 100L
    /**
     * Keyed by list position, so a holder rebound at the same position replaces the previous
     * pending entry.
     */
    private val pendingImpressions = mutableMapOf<Pair<Int, Int?>, GameRowViewHolder>()
    val handler = Handler()

    init {
        // Going to the background flushes pending work and ends the impression session, using the
        // application context.
        AppLifecycleListener.addOnBackgroundCallback { flushPendingImpressions(AppManager.getContext()) }
    }

    /**
     * Adds an impression to be sent. Should be called whenever a view is set with content.
     * @param viewHolder   the viewHolder to track an impression from. Will be ignored if
     *                     the viewholder is not a GameRowViewHolder.
     */
    @Synchronized
    fun addPendingImpression(viewHolder: RecyclerView.ViewHolder) {
        if(viewHolder is GameRowViewHolder) {
            // Holders of any other type are ignored here and in removePendingImpression.
            pendingImpressions[viewHolder.getListPosition()] = viewHolder
            Log.d("imp", "Adding ${viewHolder.mItem?.packageNumber} at ${viewHolder.getListPosition()}. List is now ${pendingImpressions.values.map { it.mItem?.packageNumber }}")
        }
    }

    /**
     * Checks all the pending impressions to see if they are in view. Should be called whenever
     * a scroll ends.
     */
    fun checkImpressions(repeat: Boolean = false) {
        Log.d("imp", "Checking impressions for games ${pendingImpressions.values.map { it.mItem?.packageNumber }}")
        // Entries are removed while iterating, so iterate over a copy
        // of the values.
        pendingImpressions.values.toList().forEach {
            // A holder is tracked once and then dropped, so a game is not counted again until it
            // is added back as pending.
            if (it.isOnScreen()) {
                Log.d("imp", "Adding impression for ${it.mItem?.packageNumber}")
                it.trackImpression()
                removePendingImpression(it)
            }
        }

        // Clears any earlier scheduled check, so at most one repeating check is ever queued on
        // this handler.
        handler.removeCallbacksAndMessages(null)

        if(repeat) {
            // While repeat is set, the check re-posts itself every 100 ms until a scroll goes idle
            // and removes it.
            handler.postDelayed({ checkImpressions(true) }, UPDATE_FREQUENCY)
        }
    }

    /**
     * Clears out all the current pending impressions (while not sent, ensures that there will be no
     * scroll events after logging on different screens). Should be called whenever a screen
     * has tracking enabled, and we navigate off of that screen.
     * @param context   a context
     */
    @Synchronized
    fun flushPendingImpressions(context: Context?) {
        // Pending entries are dropped without being tracked; only impressions already recorded are
        // sent by endSession.
        pendingImpressions.clear()
        Log.d("imp", "Removing pending impressions. List is now ${pendingImpressions.values.map { it.mItem?.packageNumber }}")
        ImpressionManager.endSession(context)
    }

    /**
     * Removes a pending impression from the list of pending impressions.
     * Should be called whenever a Recycler is unbound or rebound.
     * @param viewHolder   the RecyclerView.ViewHolder to be untracked.
     *                     Only those that are GameRowViewHolders are tracked.
     */
    @Synchronized
    fun removePendingImpression(viewHolder: RecyclerView.ViewHolder) {
        if(viewHolder is GameRowViewHolder) {
            pendingImpressions.remove(viewHolder.getListPosition())
            Log.d("imp", "Removing ${viewHolder.mItem?.packageNumber} at ${viewHolder.getListPosition()}. List is now ${pendingImpressions.values.map { it.mItem?.packageNumber }}")
        }
    }

    /**
     * Attaches an OnScrollListener so we can track impressions.
     * @param recycler		a RecyclerView
     */
    fun startTracking(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState) {
                    // Going idle runs one final check and stops the polling loop; any other state
                    // starts or restarts it.
                    RecyclerView.SCROLL_STATE_IDLE -> checkImpressions(false)
                    else -> checkImpressions(true)
                }
            }
        })
    }
}
