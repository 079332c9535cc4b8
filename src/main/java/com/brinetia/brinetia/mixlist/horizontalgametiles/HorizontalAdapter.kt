/*
 * Shows a private copy of a game list using one of two card layouts, chosen by the constructor's
 * type for every row. Binding, detaching and recycling are passed to the holders through
 * OldHorizontalViewHolder or their concrete classes. replaceAll swaps in a new list and reads the
 * matching dirty package set from GameManager. From that set it chooses either a full refresh or
 * per-item insert, remove, move or change notifications, based on each package's index before and
 * after the swap.
 */
package com.brinetia.brinetia.mixlist.horizontalgametiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager

class HorizontalAdapter(items: List<Game>, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	companion object {
		const val KEEP_PLAYING_TYPE = 0
		const val DISCOVER_WEEKLY_TYPE = 1
	}

	/**
	 * The list is copied with toList, so later changes to the caller's list do not alter what the
	 * adapter shows until replaceAll runs.
	 */
	private var games: List<Game> = items.toList()

	override fun getItemCount(): Int {
		return games.size
	}

	override fun onBindViewHolder(vH: RecyclerView.ViewHolder, position: Int) {
		// Holders that do not implement OldHorizontalViewHolder are left unbound.
		when (vH) {
			is OldHorizontalViewHolder -> vH.onBind(games[position], position, this.itemCount)
		}
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// viewType is ignored. Any type other than KEEP_PLAYING_TYPE produces a
		// DiscoverWeeklyHolder.
		return when (type) {
			KEEP_PLAYING_TYPE -> KeepPlayingHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.keep_playing_item, viewGroup, false))
			else -> DiscoverWeeklyHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.discover_weekly_item, viewGroup, false))
		}
	}

	override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
		super.onViewDetachedFromWindow(viewHolder)
		(viewHolder as? OldHorizontalViewHolder)?.reset()
	}

	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		super.onViewRecycled(holder)

		when(holder){
			is DiscoverWeeklyHolder ->                 holder.onRecycle()
			is KeepPlayingHolder ->                 holder.onRecycle()
		}
	}

	/**
	 * Swap the data in the adapter, potentially refreshing just the dirty items
	 */
	fun replaceAll(mRecyclerView: RecyclerView?, games: List<Game>, clear: Boolean) {
		val dirtyPackages = when(type) {
			KEEP_PLAYING_TYPE -> { GameManager.getInstance().getKeepDirty() }
			else -> { GameManager.getInstance().getDiscoverDirty() }
		}

		// A full reset, or more than one dirty package, skips the dirty set and redraws every row.
		if(clear || dirtyPackages.size > 1)	{
			this.games = games.toList()
			notifyDataSetChanged()
			return
		}

		// If the dirty set is empty, the loops below do nothing, and the list is replaced without
		// any notification. Each index is the first matching position, or -1 when the package is
		// absent.
		val oldIndex = mutableMapOf<String, Int>()
		dirtyPackages.forEach { packageName ->
			var index = -1
			for (i in this.games.indices) {
				if (this.games[i].packageNumber == packageName) {
					index = i
					break
				}
			}
			oldIndex[packageName] = index
		}

		val newIndex = mutableMapOf<String, Int>()
		dirtyPackages.forEach { packageName ->
			var index = -1
			for (i in games.indices) {
				if (games[i].packageNumber == packageName) {
					index = i
					break
				}
			}
			newIndex[packageName] = index
		}

		// The old indices must be read before this assignment, because they come from this.games.
		this.games = games.toList() //Use a copy to be safe.

		//Go through dirty items and refresh them individually.
		var hasMovedItem = false
		// The one dirty package is sent as insert, remove, move or change from its old and new index.
		dirtyPackages.forEach { packageName ->
			val oldIndexNonNull = oldIndex[packageName]
			val newIndexNonNull = newIndex[packageName]

			if (oldIndexNonNull == null || newIndexNonNull == null) {
				return@forEach
			} else if (oldIndexNonNull < 0 && newIndexNonNull < 0) {
				//Do nothing
			} else if (newIndexNonNull < 0) {
				notifyItemRemoved(oldIndexNonNull)
			} else if (oldIndexNonNull < 0) {
				notifyItemInserted(newIndexNonNull)
			} else if (oldIndexNonNull != newIndexNonNull) {
				// Example: old index 3 and new index 0 give a move from 3 to 0, followed by
				// changes at 3 and 0.
				notifyItemMoved(oldIndexNonNull, newIndexNonNull)
				notifyItemChanged(oldIndexNonNull)
				notifyItemChanged(newIndexNonNull)
				hasMovedItem = true
			} else {
				//Normal update
				notifyItemChanged(newIndexNonNull)
			}
		}

		// After any move, the list scrolls back to its first position.
		if (hasMovedItem && mRecyclerView != null) {
			mRecyclerView.scrollToPosition(0)
		}
	}

}
