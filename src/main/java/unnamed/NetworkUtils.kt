package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings

/** Network state checks used before a games request is sent. */
object NetworkUtils {

    /** True while the device is in airplane mode. */
    fun isOffline(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    /** True when the active network is connected. */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
