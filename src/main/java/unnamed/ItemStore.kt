package unnamed

interface ItemStore {

    /**
     * Retrieves items from the store
     */
    suspend fun loadItems(): MutableList<PopupNotificationModel>

    /**
     * Saves items to the store
     * @param items items to save
     */
    suspend fun saveItems(items: ArrayList<PopupNotificationModel>)
}
