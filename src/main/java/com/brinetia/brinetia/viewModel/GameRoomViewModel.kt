/*
 * Exposes paged game-room member lists to the UI, taking its repository from the app's dependency
 * component and caching each paged flow in the view model's scope.
 */
package com.brinetia.brinetia.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.brinetia.brinetia.api.repository.user.GameRoomRepository
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.models.user.User

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GameRoomViewModel: ViewModel() {

    @Inject lateinit var repository: GameRoomRepository

    init {
        // If appComponent is null, repository stays uninitialized and the first call to
        // getGameRoomMembers throws.
        App.appComponent?.inject(this)
    }

    fun getGameRoomMembers(pid: String, roomId: String): Flow<PagingData<User>> {
        // Each call builds a new cached flow; caching keeps loaded pages for collectors until the
        // view model is cleared.
        return repository.getGameRoomMembers(pid, roomId).cachedIn(viewModelScope)
    }
}
