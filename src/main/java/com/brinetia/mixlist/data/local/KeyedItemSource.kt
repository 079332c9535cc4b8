/*
 * Looks up one GameWithCampaign by key through the rankDao and maps the row to its domain form,
 * while getSource pairs that DAO's database with this source in a DataSourceFactory.
 */
package com.brinetia.mixlist.data.local

import unnamed.DataSourceFactory
import unnamed.GameWithCampaign
import unnamed.GameWithCampaignMapper
import unnamed.MixlistDaos
import unnamed.RemoteDataSource

class KeyedItemSource(
    database: MixlistDaos,
    private val mapper: GameWithCampaignMapper
) : RemoteDataSource {
    private val dao = database.rankDao

    override suspend fun load(key: String): GameWithCampaign? {
        // A key with no row yields null and the mapper is never called.
        return dao.findByKey(key)?.let(mapper::toDomain)
    }

    override fun getSource() = DataSourceFactory(dao.getDatabase(), this)
}
