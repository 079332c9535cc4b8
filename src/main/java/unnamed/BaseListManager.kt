package unnamed

import android.content.Context
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import org.json.JSONObject
import androidx.compose.runtime.Stable as StableType
import com.brinetia.brinetia.util.storage.PrefUtils as Preferences
import kotlin.Pair as KeyValue

/**
 * Supertype of GameListManager, with the members GameListManager overrides.
 */
abstract class BaseListManager {
    abstract fun getTitleRes(): Int
}
