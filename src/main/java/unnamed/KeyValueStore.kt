/*
 * Declares index lookup by key and indexed string writes that may throw IOException.
 */
package unnamed

import java.io.IOException

interface KeyValueStore {
    fun indexOf(key: String): Int

    @Throws(IOException::class)
    fun writeEntry(index: Int, value: String): Boolean
}
