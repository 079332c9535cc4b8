/*
 * Holds the settings and text of a daily-play notification and carries it between Android
 * components as a Parcelable. An instance is built either from a JSON object, where the economy
 * type and timed flag choose which title and body keys are read, or from a Parcel written by
 * writeToParcel in the same field order.
 */
package com.brinetia.brinetia.notification.model.dailyPlay

import android.os.Parcel
import android.os.Parcelable

import com.brinetia.common.util.json.JSONParser

import org.json.JSONObject

data class DailyPlayNotification(
    val currentStreak: Int,
    val firstDay: Boolean,
    val latestHour: Int,
    val timeAfterPlay: Int,
    val noPlayHour: Int,
    val title: String,
    val body: String,
    var timeLeft : Int = -1,
    var timeToSend : Long = -1L) : Parcelable
{
    // Reads the fields in exactly the order writeToParcel writes them, so changing one side alone
    // shifts every later value; a null title or body comes back as an empty string.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong()) {
    }

    // Leaves timeLeft and timeToSend at -1 for callers to set later; the streak and hour fields
    // pass -1 as their default and timeAfterPlay passes 0.
    constructor(notificationObject : JSONObject, economyType: String, timed : Boolean) : this(
        currentStreak = JSONParser.parseJSONIntegerWithDef(notificationObject, "currentStreak", -1),
        firstDay = JSONParser.parseJSONBoolean(notificationObject, "firstDay"),
        latestHour = JSONParser.parseJSONIntegerWithDef(notificationObject, "latestHour", -1),
        timeAfterPlay = JSONParser.parseJSONIntegerWithDef(notificationObject, "timeAfterPlay", 0),
        noPlayHour = JSONParser.parseJSONIntegerWithDef(notificationObject, "noPlayHour", -1),
        title = JSONParser.parseJSONString(notificationObject, when {
            // For example, "daily" with timed false reads "untimedDailyTitle", while any type
            // other than "daily" or "weekly", timed or not, reaches the else branch and reads
            // "untimedWeeklyTitle"; the body keys follow the same branching.
            economyType == "daily" && timed -> "dailyTitle"
            economyType == "daily" -> "untimedDailyTitle"
            economyType == "weekly" && timed -> "weeklyTitle"
            else -> "untimedWeeklyTitle"
        }),
        body = JSONParser.parseJSONString(notificationObject, when {
            economyType == "daily" && timed -> "dailyBody"
            economyType == "daily" -> "untimedDailyBody"
            economyType == "weekly" && timed -> "weeklyBody"
            else -> "untimedWeeklyBody"
        })
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentStreak)
        parcel.writeByte(if (firstDay) 1 else 0)
        parcel.writeInt(latestHour)
        parcel.writeInt(timeAfterPlay)
        parcel.writeInt(noPlayHour)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeInt(timeLeft)
        parcel.writeLong(timeToSend)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android's Parcelable contract requires this object to be named CREATOR, and newArray returns
    // nulls for the framework to fill.
    companion object CREATOR : Parcelable.Creator<DailyPlayNotification> {
        override fun createFromParcel(parcel: Parcel): DailyPlayNotification {
            return DailyPlayNotification(parcel)
        }

        override fun newArray(size: Int): Array<DailyPlayNotification?> {
            return arrayOfNulls(size)
        }
    }
}
