package unnamed

import com.brinetia.brinetia.api.model.liveops.EasterEggEventResponse
import com.brinetia.brinetia.model.models.liveops.LiveIcon
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import kotlinx.coroutines.flow.Flow

/** Where the live-ops icons come from: the server's icon event and the stored icons by type. */
interface LiveIconSource {
    suspend fun fetchIcon(): EasterEggEventResponse?
    fun getIconFlow(type: LiveIconType): Flow<LiveIcon?>
    suspend fun clearIconsOfType(type: LiveIconType)
    suspend fun saveIcon(holder: EasterEggEventResponse)
}
