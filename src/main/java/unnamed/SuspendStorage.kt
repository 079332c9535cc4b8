package unnamed

import java.util.ArrayList

/**
 * Both calls suspend, so callers need a coroutine. Element types are unchecked. The mixlist
 * module's live-ops event DAO empties its table in fetchItems.
 */
interface SuspendStorage {
	suspend fun saveItems(items: ArrayList<*>)

	suspend fun fetchItems()
}
