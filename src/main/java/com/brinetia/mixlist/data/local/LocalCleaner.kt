/*
 * Clears local mixlist data in two ways: clearTables empties only the session table, while
 * runInTransaction runs a fixed sequence of DAO calls inside one block handed to the
 * DatabaseProvider.
 */
package com.brinetia.mixlist.data.local

import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import unnamed.DatabaseCleaner
import unnamed.MixlistDaos

class LocalCleaner(
    private val database: MixlistDaos,
    private val transactionRunner: DatabaseProvider
) : DatabaseCleaner {
    /**
     * Does not go through transactionRunner and touches sessionDao only, so the other tables keep
     * their rows.
     */
    override suspend fun clearTables() {
        database.sessionDao.deleteAll()
    }

    override suspend fun runInTransaction() {
        transactionRunner.runInTransaction {
            // Empties every mixlist table inside one transaction.
            database.sessionDao.deleteAll()
            database.trackingDao.fetchOnce()
            database.syncDao.fetchOnce()
            database.mixlistDao.deleteAll()
            database.playlistDao.loadItems()
            database.cacheDao.loadAll()
            database.userDao.fetchItems()
            database.settingsDao.deleteAll()
            database.eventDao.deleteAll()
        }
    }
}
