/*
 * Contract for observing items as a flow, loading them, and saving a list.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface ItemRepository {
    fun observeItems(): Flow<*>
    suspend fun loadAll(): Any?
    suspend fun saveItems(items: ArrayList<*>)
}
