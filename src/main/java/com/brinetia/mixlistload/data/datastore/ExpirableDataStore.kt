package com.brinetia.mixlistload.data.datastore

import unnamed.ExpirationTimeHandler
import unnamed.ExpirationTimeStore

abstract class ExpirableDataStore(
    private val dataStore: ExpirationTimeStore,
    private val key: String
) : ExpirationTimeHandler {

    // Expiration time in epoch milliseconds, stored under the key of this data store.
    abstract suspend fun computeExpiration(): Long

    override suspend fun fetch(): Any? = dataStore.getExpirationTime(key)

    /**
     * Computes before writing, so the key always receives the value from this call; a
     * computeExpiration failure leaves the stored expiration unchanged.
     */
    override suspend fun refresh() {
        val expiration = computeExpiration()
        dataStore.setExpirationTime(key, expiration)
    }
}
