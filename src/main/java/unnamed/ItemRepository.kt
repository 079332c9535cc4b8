package unnamed

/**
 * observeItems and loadAll are untyped, so their results carry no element type.
 */
@RepositoryMarker
interface ItemRepository {
    fun observeItems(): Flow<*>
    suspend fun loadAll(): Any?
    suspend fun saveItems(items: ArrayList<*>)
}
