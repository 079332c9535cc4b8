package com.brinetia.brinetia.util.localization

import android.content.Context
import android.telephony.TelephonyManager

import com.brinetia.common.extension.hoursInMillis
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.util.security.FraudUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

import java.util.Locale

object Geolocation {

    private val cacheExpiryMillis = 6.hoursInMillis()

    /**
     * Returns the network/location-based country ISO code if available.
     * Falls back to cached value if valid, otherwise returns null.
     * Returns null on emulators.
     */
    fun getNetworkCountry(context: Context): String? {
        //for development/testing purposes if emulating
        if (FraudUtils.isEmulator(context)) {
            // Emulators report no country and leave the cached values untouched.
            return null
        }
        // Try getting current network country
        val networkCountry = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.takeIf { it.phoneType != TelephonyManager.PHONE_TYPE_CDMA }
                ?.networkCountryIso
                ?.takeIf { it.length == 2 }
                ?.uppercase(Locale.US)
        } catch (_: Exception) {
            null
        }

        // Only a two-letter code from a non-CDMA phone gets here, uppercased; any lookup exception
        // counts as no value.
        if (networkCountry != null) {
            val currentTimestamp = System.currentTimeMillis()
            // A fresh read refreshes the cache and restarts its 6-hour validity window from now.
            PrefUtils.saveString("network_country", networkCountry)
            PrefUtils.saveLong("network_country_timestamp", currentTimestamp)
            return networkCountry
        }
        // Return cached networkCountry, if valid
        val currentMillis   = System.currentTimeMillis()
        val cachedNetworkCountry = AppManager.getAppContext()
            ?.let { CommonPrefUtils.getStringNullable(it, "network_country") } ?: ""
        // Saved as a Long above, so it is read back as one; 0 when absent.
        val lastChecked = PrefUtils.getLong("network_country_timestamp")
        // The cache is used only when a country was stored, a timestamp exists and under 6 hours
        // have passed. Stored 5 h 59 min ago returns it; 6 h ago returns null.
        if (cachedNetworkCountry.isNotEmpty() && lastChecked != 0L && (currentMillis - lastChecked < cacheExpiryMillis)) {
            return cachedNetworkCountry
        }
        // No valid cached value → return null
        return null
    }

    /**
     * Returns only the SIM-based country ISO code, never the network country.
     * Falls back to cached value if valid, otherwise returns null.
     * Returns null on emulators.
     */
    fun getSimCountry(context: Context): String? {
        //for development/testing purposes if emulating
        if (FraudUtils.isEmulator(context)) {
            return null
        }
        // Try getting current SIM country
        val simCountry = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.simCountryIso?.takeIf { it.length == 2 }?.uppercase(Locale.US)
        } catch (_: Exception) {
            null
        }

        // Same flow as the network country, but under separate sim_ keys, so the two caches expire
        // independently.
        if (simCountry != null) {
            val currentTimestamp = System.currentTimeMillis()
            PrefUtils.saveString("sim_country", simCountry)
            PrefUtils.saveLong("sim_country_timestamp", currentTimestamp)
            return simCountry
        }
        // Return cached simCountry, if valid
        val currentMillis   = System.currentTimeMillis()
        val cachedSimCountry = AppManager.getAppContext()
            ?.let { CommonPrefUtils.getStringNullable(it, "sim_country") } ?: ""
        val lastChecked = PrefUtils.getLong("sim_country_timestamp")
        // Same 6-hour rule as the network cache.
        if (cachedSimCountry.isNotEmpty() && lastChecked != 0L && (currentMillis - lastChecked < cacheExpiryMillis)) {
            return cachedSimCountry
        }
        // No valid cached value → return null
        return null
    }
}
