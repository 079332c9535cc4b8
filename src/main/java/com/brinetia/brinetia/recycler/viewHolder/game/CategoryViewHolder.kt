/*
 * Binds a Category to a search card: the emoji image is loaded through ImageLoader, the title is
 * set as text, and a tap on the card logs an analytics event and asks the shared
 * SearchGamesViewModel to search by the category's title and tag. Each onBind load is paired with
 * an unload of the same ImageView in onRecycle.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.model.models.game.Category
import com.brinetia.brinetia.model.models.game.SearchCategoryQuery
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class CategoryViewHolder(private val searchGamesViewModel: SearchGamesViewModel, private val view: View) :
    SimpleViewHolder<Category>(view) {

    private val categoryImage = view.findViewById<ImageView>(R.id.categoryImage)

    private val categoryTitle = view.findViewById<TextView>(R.id.categoryTitle)

    private val categoryCard = view.findViewById<ShrinkableConstraintLayout>(R.id.categoryCard)

    override fun onRecycle() {
        super.onRecycle()
        ImageLoader.unloadImage(categoryImage)
    }

    /**
     * The item is recorded before loading starts so mItem is set for the whole time the view
     * shows it; onRecycle clears both again.
     */
    override fun onBind(item: Category) {
        super.onBind(item)
        ImageLoader.loadRecyclerImage(
            categoryImage,
            item.emoji,
            ItemTextSupplier(this)
        )

        categoryTitle.text = item.title

        // The listener is replaced on every bind and captures that bind's item, so a reused card
        // reports and searches for its current category; the last argument of SearchCategoryQuery
        // is passed as false.
        categoryCard.setOnClickListener {
            Analytics.logEvent("MAIN_SEARCH_CATEGORY_PRESSED", item.getBundle(), itemView.context)
            searchGamesViewModel.searchCategory(view.context, SearchCategoryQuery(item.title, item.tag, false))
        }
    }
}
