package unnamed

import com.brinetia.mixlist.data.local.entity.layout.MixlistItem
import kotlinx.coroutines.flow.Flow

/**
 * The mixlist_item table (MixlistItemDaoImpl): the newest saved batch of the layout, in position
 * order.
 */
interface MixlistItemDao {
    fun observeItems(): Flow<List<MixlistItem>>

    suspend fun deleteAll()

    suspend fun saveItems(items: ArrayList<*>)
}
