/*
 * Reports the device's charging source and computes hex digests of strings.
 */
package com.brinetia.common.util.security

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceSecurity {

    fun getChargeType(it: Context): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver just returns the current sticky battery intent. When none exists the
        // result is 1, the same code as unplugged.
        val batteryStatus = it.registerReceiver(null, ifilter) ?: return 1
        val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        return when (status) {
            BatteryManager.BATTERY_PLUGGED_AC -> 2
            BatteryManager.BATTERY_PLUGGED_USB -> 3
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> 4
            else -> 1
        }
    }

    fun digest(text: String, type: String): String {
        return try {
            // Characters map to bytes via ISO-8859-1 and each digest byte becomes two lowercase
            // hex digits. An unknown algorithm name gives an empty string.
            MessageDigest.getInstance(type).digest(text.toByteArray(StandardCharsets.ISO_8859_1))
                .joinToString("", transform = { "%02x".format(it) })
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
    fun sha1(text: String): String = digest(text, "SHA-1")

}
