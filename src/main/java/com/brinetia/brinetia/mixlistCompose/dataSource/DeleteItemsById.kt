/*
 * Deletes mixlist rows one id at a time through the DAO.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

private suspend fun deleteItemsById(dao: MixlistDao, ids: List<String>) {
    ids.forEach {
        dao.deleteItemById(it)
    }
}
