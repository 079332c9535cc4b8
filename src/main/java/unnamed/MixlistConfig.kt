package unnamed

import android.content.Context
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import java.util.TimeZone
import org.json.JSONArray

/**
 * What the host app tells the mixlist API about itself and its user: the games picked in the game
 * picker, the app's package and name, and the device's offset from UTC.
 */
class MixlistConfig(private val context: Context) {
    fun getFavoriteGames(): JSONArray = GamePickerManager.getPickedGames()

    fun getDeeplinkPackageName(): String = context.packageName

    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /** Minutes ahead of UTC at this instant, daylight saving included. */
    fun getDeviceUtcOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
}
