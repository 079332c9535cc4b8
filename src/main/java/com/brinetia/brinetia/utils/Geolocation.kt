/*
 * Gives the two-letter uppercase country code reported by the mobile network or by the SIM, and
 * returns null when FraudUtils.isEmulator is true. Each good live reading is saved to prefs with
 * the time it was taken. When the live reading is unavailable, the saved code is used only while
 * it is younger than TIMESTAMP_EXPIRY. Otherwise the result is null.
 */
package com.brinetia.brinetia.utils

import android.content.Context
import android.telephony.TelephonyManager
import com.brinetia.brinetia.fraud.FraudUtils
import com.brinetia.brinetia.io.PrefUtils
import java.util.Locale

object Geolocation {

    private const val NETWORK_COUNTRY = "network_country"
    private const val NETWORK_TIMESTAMP = "network_country_timestamp"
    private const val SIM_COUNTRY = "sim_country"
    private const val SIM_TIMESTAMP = "sim_country_timestamp"
    /**
     * 21,600,000 ms is six hours. A saved code that old or older is not returned.
     */
    private const val TIMESTAMP_EXPIRY = 21600000L

    fun getNetworkCountry(context: Context): String? {
        if (FraudUtils.isEmulator(context)) return null

        var networkCountry: String? = null
        var timestamp = 0L

        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            // CDMA phones fall back to the saved country
            if (telephonyManager != null && telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) throw Exception()

            networkCountry = telephonyManager?.networkCountryIso
            // A null code counts as length 0, so null, "" or a three-letter value such as "usa"
            // all throw into the cached fallback.
            if (networkCountry?.length?:0 != 2) throw Exception()
            // Normalised so that "us" and "US" are saved and returned alike.
            networkCountry = networkCountry!!.uppercase(Locale.US)
            timestamp = System.currentTimeMillis()
            PrefUtils.saveToPrefs(NETWORK_COUNTRY, networkCountry)
            PrefUtils.saveToPrefs(NETWORK_TIMESTAMP, timestamp.toString())
        } catch (e: Exception) {
            networkCountry = PrefUtils.getFromPrefs(NETWORK_COUNTRY, "")
            timestamp = PrefUtils.getFromPrefs(NETWORK_TIMESTAMP, "0").toLong()

            // A reading saved seven hours ago fails the age test and gives null, as do an empty
            // saved code or a zero timestamp.
            if (networkCountry?.isEmpty()?:true
                    || timestamp == 0L
                    || System.currentTimeMillis() - timestamp >= TIMESTAMP_EXPIRY) networkCountry = null
        }
        return networkCountry
    }

    /**
     * Same flow as getNetworkCountry, but with no CDMA check, so a live SIM value is tried on
     * every phone type.
     */
    fun getSimCountry(context: Context): String? {
        if (FraudUtils.isEmulator(context)) return null

        var simCountry: String? = null
        var timestamp = 0L
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            simCountry = telephonyManager?.simCountryIso
            // Null, empty or wrong-length SIM codes fall back to the cached value below.
            if (simCountry?.length?:0 != 2) throw Exception()
            simCountry = simCountry!!.uppercase(Locale.US)
            timestamp = System.currentTimeMillis()
            PrefUtils.saveToPrefs(SIM_COUNTRY, simCountry)
            PrefUtils.saveToPrefs(SIM_TIMESTAMP, timestamp.toString())
        } catch (e: Exception) {
            simCountry = PrefUtils.getFromPrefs(SIM_COUNTRY, "")
            timestamp = PrefUtils.getFromPrefs(SIM_TIMESTAMP, "0").toLong()

            // The saved code is used only while its timestamp is non-zero and less than six hours
            // old. Otherwise the result is null.
            if (simCountry?.isEmpty()?:true
                    || timestamp == 0L
                    || System.currentTimeMillis() - timestamp >= TIMESTAMP_EXPIRY) simCountry = null
        }
        return simCountry
    }
}
