/*
 * Pages a game room's members from GameRoomApi for the Paging library, using followStamp values as
 * Long keys. Each load asks the API for members at a position, which defaults to the current time,
 * and flags prepend loads. A first load also puts a placeholder user at the head of the page. Both
 * keys of each page come from the stamps of the users it returned.
 */
package com.brinetia.brinetia.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.brinetia.api.apis.chat.GameRoomApi
import com.brinetia.brinetia.model.models.user.User
import retrofit2.HttpException
import java.io.IOException

const val NETWORK_PAGE_SIZE = 50
class GameRoomMembersPagingSource(private val gameRoomApi:GameRoomApi,
    private val pid:String,
    private val roomId:String) : PagingSource<Long, User>() {

    /**
     * Ignores users whose followStamp isn't positive. For stamps 300, 0 and 120 it returns 120;
     * with none positive it returns null, which ends appending.
     */
    fun getNextKey(users: List<User>):Long?
    {
        val localUsers = arrayListOf<User>()
        users.forEach {
            if (it.followStamp > 0)
            {
                localUsers.add(it)
            }
        }
        val filteredUser = localUsers.minByOrNull {
            it.followStamp
        }
        return filteredUser?.followStamp
    }
    /**
     * Uses the largest stamp over all users, non-positive ones included. An empty list gives null,
     * which stops prepending.
     */
    fun getPrevKey(users:List<User>):Long?{
        return users.maxByOrNull {
            it.followStamp
        }?.followStamp
    }
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, User> {
        try {
            val loadedUsers = arrayListOf<User>()
            // A null key marks the initial load, which starts from the current time in
            // milliseconds.
            val position = params.key ?: System.currentTimeMillis()
            val sinceSelector = params is LoadParams.Prepend
            if(params.key == null)
            {
                // The placeholder is added before the request, so it comes first and takes part in
                // the key calculation.
                loadedUsers.add(User().EmptyUser(4))
            }
            val usersResponse =
                    gameRoomApi.getGameRoomMembers(pid,roomId, position,sinceSelector)
            when (usersResponse) {
                is ResultWrapper.Success -> {
                    loadedUsers.addAll(usersResponse.data)
                }
                is ResultWrapper.Error -> {
                    // API errors become a Paging error carrying the message; only IOException and
                    // HttpException are caught below.
                    return LoadResult.Error(
                        Throwable(usersResponse.message)
                    )
                }
            }
            return LoadResult.Page(
                data = loadedUsers,
                prevKey = getPrevKey(loadedUsers),
                nextKey = getNextKey(loadedUsers)
            )

        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    /**
     * A refresh restarts from the followStamp of the item nearest the anchor, or from the current
     * time when there is no anchor or item.
     */
    override fun getRefreshKey(state: PagingState<Long, User>): Long {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestItemToPosition(anchorPosition)?.followStamp
        }?:System.currentTimeMillis()
    }
}
