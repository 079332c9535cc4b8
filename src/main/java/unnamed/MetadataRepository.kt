package unnamed

import com.brinetia.mixlist.data.local.entity.data.AnalyticsMetadata
import kotlinx.coroutines.flow.Flow

/**
 * The metadata table (MetadataDao): the artifact guid of each saved mixlist, newest last.
 */
interface MetadataRepository {
    suspend fun deleteAll()

    suspend fun insert(analyticsMetadata: AnalyticsMetadata)

    fun getLatestMetadataFlow(): Flow<AnalyticsMetadata?>
}
