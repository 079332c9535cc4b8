package unnamed

interface ItemStore {

    /**
     * Empties the store (the mixlist module's campaign table: its DAO runs a delete here)
     */
    suspend fun loadItems()

    /**
     * Saves items to the store
     * @param items items to save
     */
    suspend fun saveItems(items: ArrayList<*>)
}
