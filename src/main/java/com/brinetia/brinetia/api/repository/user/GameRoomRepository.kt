/*
 * Exposes game room members as a paged Flow loaded through GameRoomMembersPagingSource.
 */
package com.brinetia.brinetia.api.repository.user

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinetia.brinetia.api.apis.chat.GameRoomApi
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.paging.GameRoomMembersPagingSource
import kotlinx.coroutines.flow.Flow

class
GameRoomRepository(
    private val api: GameRoomApi
) {
    // Each page holds 50 members, and unloaded items are left out rather than shown as null
    // placeholders. Pager calls the lambda again for a fresh source after each invalidation.
    fun getGameRoomMembers(pid: String, roomId: String): Flow<PagingData<User>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            enablePlaceholders = false
        )
    ) {
        GameRoomMembersPagingSource(
            api,
            pid,
            roomId
        )
    }.flow
}
