/*
 * Returns true unless DataStorePrefs holds true under "game_launched_" followed by this game's
 * packageNumber.
 */
package unnamed

import android.content.Context
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs

fun Game.isGameNotLaunched(context: Context): Boolean {
    return !DataStorePrefs.getBoolean(
        context,
        "game_launched_$packageNumber"
    )
}
