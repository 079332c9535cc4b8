/*
 * Holds a contest push notification's title, body, topic, send time, contest id, prize title and
 * user id, and passes it through Android Parcels. An instance is built either from a notification
 * JSON object plus a Contest, or rebuilt from a Parcel through CREATOR. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.brinetia.brinetia.notification.model.contest

import android.os.Parcel
import android.os.Parcelable
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.models.contest.Contest
import org.json.JSONObject

/**
 * Wrapped data class for contest notifications.
 */
data class ContestNotification(
    val title: String,
    val body: String,
    val topic: String,
    val timeToSend: Long,
    val contestId: String,
    val prize: String,
    val uid: String
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them, and turns any null string
     * into an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Title, body and topic come from the JSON, while contestId and the prize title come from the
     * contest.
     */
    constructor(notificationObject: JSONObject, contest: Contest, userId: String, timeToSend: Long) : this(
        JSONParser.parseJSONString(notificationObject, "title"),
        JSONParser.parseJSONString(notificationObject, "body"),
        JSONParser.parseJSONString(notificationObject, "topic"),
        timeToSend,
        contest.contestId,
        contest.prizeTitle,
        userId
    )

    // writes the object to a parcel
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(topic)
        // timeToSend is written as a long between the strings, so moving this line would shift
        // every later read.
        parcel.writeLong(timeToSend)
        parcel.writeString(contestId)
        parcel.writeString(prize)
        parcel.writeString(uid)
    }

    companion object CREATOR : Parcelable.Creator<ContestNotification> {
        override fun createFromParcel(parcel: Parcel): ContestNotification {
            return ContestNotification(parcel)
        }

        override fun newArray(size: Int): Array<ContestNotification?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
