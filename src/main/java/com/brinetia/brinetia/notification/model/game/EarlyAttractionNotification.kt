/*
 * Reads an early-attraction notification's settings from a Feature: hours since sign-up with
 * default 1, the notification id, and a title and body with string resources as defaults. Only
 * these values are fields, so the Context and Feature are not serialized.
 */
package com.brinetia.brinetia.notification.model.game

import android.content.Context

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.R

import java.io.Serializable

class EarlyAttractionNotification(
    context: Context,
    feature: Feature) : Serializable
{
//region Inner variables

    val hoursSinceSignUp: Int = feature.getIntParam("ahrs", 1)

    val notificationId: String = feature.getStringParam("nid")
    val title: String
    val body: String

//endregion
//region Init

    init
    {
        this.title = feature.getStringOrDefault(
            "title",
            context.getString(R.string.early_attraction_notification_title)
        )
        this.body = feature.getStringOrDefault(
            "body",
            context.getString(R.string.early_attraction_notification_body)
        )
    }

//endregion
}
