/*
 * Room DAO that observes and fetches entries by key, streams them, and saves or deletes them.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import androidx.room.Dao

@Dao
interface DataRepository {
    fun observeByKey(key: String): LiveData<*>

    fun getFlow(): Flow<*>

    /**
     * Suspends until the lookup completes.
     */
    suspend fun fetchByKey(key: String): Any?

    suspend fun saveAll(items: List<Any>): Any?

    suspend fun fetchAll(): Any?

    suspend fun deleteByKey(key: String): Any?
}
