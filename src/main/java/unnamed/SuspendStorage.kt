package unnamed

import java.util.ArrayList

/**
 * Both calls suspend, so callers need a coroutine. Element types are unchecked.
 */
interface SuspendStorage {
	suspend fun saveItems(items: ArrayList<*>)

	suspend fun fetchItems(): ArrayList<*>
}
