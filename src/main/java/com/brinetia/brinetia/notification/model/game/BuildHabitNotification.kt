/*
 * Reads a build-habit notification's settings from a Feature: the install count, hours since
 * sign-up and send hour as integers with defaults 1, 20 and 19, the notification id, and a title
 * and body with string resources as defaults.
 */
package com.brinetia.brinetia.notification.model.game

import android.content.Context

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.R

import java.io.Serializable

class BuildHabitNotification(
    context: Context,
    feature: Feature) : Serializable
{
//region Inner variables

    val nbGamesInstalled: Int = feature.getIntParam("nbinstalls", 1)
    val hoursSinceSignUp: Int = feature.getIntParam("ahrs", 20)
    val sendHour: Int
    val notificationId: String
    val title: String
    val body: String

//endregion
//region Init

    init {
        // Context and Feature are constructor parameters only, not fields, so Java serialization
        // stores just these read values.
        this.sendHour = feature.getIntParam("ptime", 19)

        this.notificationId = feature.getStringParam("nid")

        this.title = feature.getStringOrDefault(
            "title",
            context.getString(R.string.build_habit_notification_title)
        )
        this.body = feature.getStringOrDefault(
            "body",
            context.getString(R.string.build_habit_notification_body)
        )
    }

//endregion
}
