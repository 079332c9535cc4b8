/*
 * Keeps one expiration timestamp in the store under the key a subclass passes in. Subclasses
 * supply only the time calculation, and clearing, reading and refreshing all share that store and
 * key.
 */
package com.brinetia.mixlist.data.datastore

import unnamed.ExpirationManager
import unnamed.ExpirationStore

abstract class ExpirationPolicy(
    protected val store: ExpirationStore,
    protected val key: String
) : ExpirationManager {
    override suspend fun clearExpirationTime() {
        store.remove(key = key)
    }

    override suspend fun getExpirationTime(): Long? {
        return store.get(key = key)
    }

    override suspend fun updateExpiration() {
        writeExpiration()
    }

    private suspend fun writeExpiration() {
        // Despite the name, the subclasses return an absolute epoch-millisecond time, not a length
        // of time.
        val expirationDate: Long = computeDurationMillis()
        store.put(key = key, value = expirationDate)
    }

    protected abstract suspend fun computeDurationMillis(): Long
}
