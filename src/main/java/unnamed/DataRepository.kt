package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow as tc6
import androidx.room.Dao as jj3

@jj3
interface DataRepository {
    fun observeByKey(key: String): LiveData<*>

    fun getFlow(): tc6<*>

    suspend fun fetchByKey(key: String): Any?

    suspend fun saveAll(items: List<Any>): Any?

    suspend fun fetchAll(): Any?

    suspend fun deleteByKey(key: String): Any?
}
