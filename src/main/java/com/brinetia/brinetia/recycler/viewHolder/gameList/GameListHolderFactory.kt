/*
 * Creates a GameItemHolder for each row view it is given.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View

internal object GameListHolderFactory : (View) -> GameItemHolder {
    override fun invoke(view: View): GameItemHolder {
        return GameItemHolder(view)
    }
}
