/*
 * Saves, loads and removes a single DailyPlayBadge in shared preferences. The badge is serialized
 * to a JSON string with Gson and stored under one fixed key that all three methods share.
 */
package com.brinetia.brinetia.api.repository.badge

import android.content.Context
import com.google.gson.Gson
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge

class DailyPlayBadgeRepository(context: Context){
    private val appContext: Context = context

    fun getDailyPlayNotification(): DailyPlayBadge? {
        val gson = Gson()
        val json = PrefUtils.getString(appContext, "daily_play_notification_key")
        // Any exception thrown while parsing the stored string, such as malformed JSON, makes this
        // return null.
        return try {
            gson.fromJson(json, DailyPlayBadge::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setDailyPlayNotification(dailyPlayBadge: DailyPlayBadge) {
        val gson = Gson()
        // Writing to the same key replaces any earlier badge, so at most one is stored at a time.
        PrefUtils.saveString(appContext, "daily_play_notification_key", gson.toJson(dailyPlayBadge))
    }

    fun clearDailyPlayNotification() {
        PrefUtils.removeFromPrefs(appContext, "daily_play_notification_key")
    }
}
