package com.brinetia.brinetia.recycler.adapter.gameList

import androidx.lifecycle.ViewModelStore

/**
 * The view model store the game list adapters share (StoreProvider variants 0 and 1), so both get
 * the same GameAchievementViewModel.
 */
object GameListStores {
    @JvmField
    val store = ViewModelStore()
}
