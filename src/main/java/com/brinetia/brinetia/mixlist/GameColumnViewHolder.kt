package com.brinetia.brinetia.mixlist

import android.graphics.Rect
import android.view.View

//♦: Row holder that also tracks its position inside a nested list.
abstract class GameColumnViewHolder(view: View):
    GameRowViewHolder(view) {

    var nestedPosition: Int? = null

    //MARK: Override impression method
    override fun getListPosition(): Pair<Int, Int?> {
        // Outer index is nestedPosition, or -1 while it is unset; inner index is this holder's
        // adapter position.
        return Pair(this.nestedPosition ?: -1, this.adapterPosition)
    }

    override fun isOnScreen(): Boolean {
        val rect = Rect()

        val heightVisible = if (this.view.height > 0 && this.view.width > 0 &&
            this.view.getGlobalVisibleRect(rect)) (rect.height() * rect.width()) else return false

        // Counts as on screen when at least half the view's area is visible, e.g. 100x200 needs
        // 10000 visible pixels.
        return heightVisible >= (this.view.height * this.view.width) * 0.5f
    }
}
