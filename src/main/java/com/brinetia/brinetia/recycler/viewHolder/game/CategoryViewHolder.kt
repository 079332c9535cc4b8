package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel
import unnamed.BaseViewHolder
import unnamed.CategoryItem
import unnamed.ViewClickDispatcher

class CategoryViewHolder(private val searchGamesViewModel: GameSearchViewModel, private val view: View) :
    BaseViewHolder<CategoryItem>(view) {

    private val categoryImage = view.findViewById<ImageView>(R.id.categoryImage)

    private val categoryTitle = view.findViewById<TextView>(R.id.categoryTitle)

    private val categoryCard = view.findViewById<ShrinkableConstraintLayout>(R.id.categoryCard)

    override fun unbind() {
        boundItem = null
        ImageLoader.clear(categoryImage)
    }

    /**
     * The item is recorded before loading starts so boundItem is set for the whole time the view
     * shows it; unbind clears both again.
     */
    override fun bind(item: CategoryItem) {
        boundItem = item
        ImageLoader.load(
            categoryImage,
            item.imageUrl,
            ItemTextSupplier(this)
        )

        categoryTitle.setText(item.title)

        // Click listener is replaced on each bind, so a recycled card dispatches the item it
        // currently shows.
        categoryCard.setOnClickListener(ViewClickDispatcher(item, this, 7))
    }
}
