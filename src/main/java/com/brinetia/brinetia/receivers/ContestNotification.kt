/*
 * Holds one contest notification: title, body and topic read from a JSON object, plus the
 * contest's id, its prize title and the user id. It implements Serializable.
 */
package com.brinetia.brinetia.receivers

import com.brinetia.brinetia.contests.Contest
import com.brinetia.brinetia.stringutils.JSONParser
import java.io.Serializable
import org.json.JSONObject

/**
 * Handles the specific contest notification
 */
class ContestNotification(notificationObject: JSONObject, contest: Contest, userId: String) : Serializable {
    val title: String = JSONParser.parseJSONString(notificationObject, "title")
    val body: String = JSONParser.parseJSONString(notificationObject, "body")
    val topic: String = JSONParser.parseJSONString(notificationObject, "topic")
    /**
     * Starts at -1 and is the only mutable field, so a caller sets it after construction.
     */
    var timeToSend: Long = -1
    val contestId: String = contest.contestId
    val prize: String = contest.prizeTitle
    val uid: String = userId
}
