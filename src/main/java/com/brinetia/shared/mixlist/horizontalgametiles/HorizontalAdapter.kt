/*
 * Feeds a list of games to a horizontal RecyclerView whose tile style is fixed at construction by
 * type: KEEP_PLAYING_TYPE inflates KeepPlayingHolder, and any other value inflates
 * DiscoverWeeklyHolder. Binding and recycling go through HorizontalViewHolder, so each holder gets
 * onBind with its game and reset when detached. Package numbers of discover weekly tiles that
 * reach the window accumulate in gamesSeen until clearGamesSeen. replaceAll swaps in a new list
 * and uses GameManager's dirty packages for this type to choose between a full rebind and targeted
 * item notifications.
 */
package com.brinetia.shared.mixlist.horizontalgametiles

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brinetia.shared.R
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameManager
import java.util.HashSet
import java.util.LinkedHashMap

class HorizontalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private var games: List<Game>
    val type: Int
    /**
     * A set, so a tile scrolled into view repeatedly counts once.
     */
    val gamesSeen: MutableSet<String> = HashSet()

    companion object {
        const val KEEP_PLAYING_TYPE = 0
        const val DISCOVER_WEEKLY_TYPE = 1
    }

    fun clearGamesSeen() {
        gamesSeen.clear()
    }

    override fun getItemCount(): Int {
        return games.size
    }

    /**
     * Holders that do not implement HorizontalViewHolder are left unbound.
     */
    override fun onBindViewHolder(vH: RecyclerView.ViewHolder, i: Int) {
        (vH as? HorizontalViewHolder)?.onBind(games[i], i, itemCount)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (type == KEEP_PLAYING_TYPE) {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.keep_playing_item, null)
            KeepPlayingHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.discover_weekly_item, null)
            DiscoverWeeklyHolder(view)
        }
    }

    /**
     * Only discover weekly tiles are recorded, using the packageNumber stored by their last
     * onBind.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DiscoverWeeklyHolder) {
            gamesSeen.add(holder.packageNumber)
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        (viewHolder as? HorizontalViewHolder)?.reset()
    }

    constructor(items: List<Game>, type: Int) {
        // toList copies the input, so later changes to the caller's list do not alter what the
        // adapter shows.
        games = items.toList()
        this.type = type
    }

    /**
     * With clear, or with more than one dirty package, the whole list is rebound; otherwise the
     * single dirty package is animated, found by first match in old and new lists (-1 if absent).
     */
    fun replaceAll(recycler: RecyclerView?, games: List<Game>, clear: Boolean) {
        val dirtyPackages: List<String> =
            if (type == KEEP_PLAYING_TYPE) {
                GameManager.getInstance().keepDirty
            } else {
                GameManager.getInstance().discoverDirty
            }
        // For example, two dirty packages take this branch, while one or none go to the targeted
        // path.
        if (clear || dirtyPackages.size > 1) {
            this.games = games.toList()
            notifyDataSetChanged()
        } else {
            // Old positions are looked up in this.games before it is replaced below.
            val dirtyIndices: LinkedHashMap<String, Int> = LinkedHashMap()
            for (dirty in dirtyPackages) {
                var x = 0
                var index = -1
                for (game in this.games) {
                    if (game.packageNumber == dirty) {
                        index = x
                        break
                    }
                    x++
                }
                dirtyIndices[dirty] = index
            }
            val newDirtyIndices: LinkedHashMap<String, Int> = LinkedHashMap()
            for (dirty in dirtyPackages) {
                var x = 0
                var index = -1
                for (game in games) {
                    if (game.packageNumber == dirty) {
                        index = x
                        break
                    }
                    x++
                }
                newDirtyIndices[dirty] = index
            }
            // The new list is installed before any notify call so the RecyclerView reads the
            // updated data.
            this.games = games.toList()
            var shouldScroll = false
            for (dirty in dirtyPackages) {
                val oldIndex = dirtyIndices[dirty]
                val newIndex = newDirtyIndices[dirty]
                if (oldIndex != null && newIndex != null) {
                    // A package missing from both lists, with index -1 on each side, sends no
                    // notification.
                    if (oldIndex >= 0 || newIndex >= 0) {
                        if (newIndex < 0) {
                            notifyItemRemoved(oldIndex)
                        } else if (oldIndex < 0) {
                            notifyItemInserted(newIndex)
                        } else if (oldIndex != newIndex) {
                            // Example: a package at old index 3 and new index 0 is moved from 3 to
                            // 0, both positions are refreshed, and the list then scrolls to the
                            // start.
                            notifyItemMoved(oldIndex, newIndex)
                            notifyItemChanged(oldIndex)
                            notifyItemChanged(newIndex)
                            shouldScroll = true
                        } else {
                            notifyItemChanged(newIndex)
                        }
                    }
                } //ignore
            }
            if (shouldScroll) {
                recycler?.scrollToPosition(0)
            }
        }
    }
}
