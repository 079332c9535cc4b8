/*
 * Supplies a RecyclerView with rows from a category list taken from CategoryManager when the
 * adapter is built. Each entry's class picks its row kind: CategoryTitle entries get view type 0,
 * a title layout and a SearchTitleHolder, while every other entry gets type 1, a category layout
 * and a CategoryViewHolder that also holds the view model. Category holders are cleaned up through
 * onRecycle when the RecyclerView recycles them.
 */
package com.brinetia.brinetia.recycler.adapter.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.game.Category
import com.brinetia.brinetia.model.models.game.CategoryTitle
import com.brinetia.brinetia.model.singleton.game.CategoryManager
import com.brinetia.brinetia.recycler.viewHolder.game.CategoryViewHolder
import com.brinetia.brinetia.recycler.viewHolder.game.SearchTitleHolder
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchItem
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * Adapter for the game search categories, showing title rows and category rows
 *
 * @param searchGamesViewModel The view model handed to each category holder
 */
class CategoryAdapter(private val searchGamesViewModel: SearchGamesViewModel) : RecyclerView.Adapter<SimpleViewHolder<out GameSearchItem>>() {
    /**
     * Read once at construction; the count, view types and bindings all index this same list.
     */
    private val categories: List<Category> = CategoryManager.getCategories()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list of title, category, category gives types 0, 1, 1.
        return when (categories[position]) {
            is CategoryTitle -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(viewHolder: SimpleViewHolder<out GameSearchItem>, position: Int) {
        // A holder matching neither class is left unbound.
        when (viewHolder) {
            is CategoryViewHolder -> viewHolder.onBind(categories[position])
            is SearchTitleHolder -> viewHolder.onBind(categories[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SimpleViewHolder<out GameSearchItem> {
        val view: View
        if (viewType == 0) {
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_title, viewGroup, false)
            // The cast needs the title layout's root view to be a TextView, or it throws
            // ClassCastException.
            return SearchTitleHolder(view as TextView)
        } else {
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_game_category, viewGroup, false)
            return CategoryViewHolder(searchGamesViewModel, view)
        }
    }

    override fun onViewRecycled(holder: SimpleViewHolder<out GameSearchItem>) {
        super.onViewRecycled(holder)
        // Only category holders have cleanup to run.
        if (holder is CategoryViewHolder)
            holder.onRecycle()
    }

    companion object
}
