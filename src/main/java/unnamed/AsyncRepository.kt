package unnamed

import com.brinetia.mixlist.data.local.entity.data.NavigationItem
import kotlinx.coroutines.flow.Flow

/**
 * The navigation table (NavigationDao): fetchList stores the items, fetchOnce empties the table.
 */
interface AsyncRepository {
    fun getFlow(): Flow<List<NavigationItem>>

    suspend fun fetchList(list: ArrayList<*>)

    suspend fun fetchOnce()
}
