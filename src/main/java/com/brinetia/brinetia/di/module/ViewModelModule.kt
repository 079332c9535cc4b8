/*
 * Creates four view models with their no-argument constructors. No provider is scoped, so every
 * injection gets a new view model. This module builds them directly and does not register them
 * with any ViewModelStore or lifecycle owner.
 */
package com.brinetia.brinetia.di.module

import com.brinetia.brinetia.viewModel.GameRoomViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.SearchGamesViewModel
import com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel
import dagger.Module
import dagger.Provides

@Module
class ViewModelModule {

    @Provides
    fun provideKeepPlayingViewModel(): KeepPlayingViewModel {
        return KeepPlayingViewModel()
    }

    @Provides
    fun provideMainActivityViewModel(): MainActivityViewModel {
        return MainActivityViewModel()
    }

    @Provides
    fun provideSearchGamesViewModel(): SearchGamesViewModel {
        return SearchGamesViewModel()
    }

    @Provides
    fun provideUserViewModel(): GameRoomViewModel {
        return GameRoomViewModel()
    }
}
