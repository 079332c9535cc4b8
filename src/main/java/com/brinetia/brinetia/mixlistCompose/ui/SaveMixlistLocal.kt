/*
 * Inserts the given mixlist items through the mixlist DAO; null skips the insert.
 */
package com.brinetia.brinetia.mixlistCompose.ui

internal suspend fun MixlistViewModel.saveMixlistLocal(ids: MutableList<com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem>?) {
    ids?.let {
        mixlistSource.mixlistDao.insertItems(it)
    }
}
