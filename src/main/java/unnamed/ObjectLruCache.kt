/*
 * Subclasses LruCache with a maximum size of 0 and overrides its sizing, creation and removal
 * hooks.
 */
package unnamed

import android.util.LruCache

class ObjectLruCache : LruCache<Any, Any>(0) {
  override fun sizeOf(key: Any, value: Any): Int = TODO()
  override fun create(key: Any): Any? = TODO()
  override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?): Unit = TODO()
}
