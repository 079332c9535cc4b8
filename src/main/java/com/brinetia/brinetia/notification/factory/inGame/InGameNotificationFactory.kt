/*
 * Turns the data bundle of an FCM message into in-game notifications for the local user.
 * getInGameNotificationsFromFCM returns an empty list unless the payload is flagged inGame and its
 * uid matches the user. It then checks the achievement, unit, experience and level-up fields in
 * turn, appending one notification for each field that is set.
 * InGameNotificationViewModelFactory.getInGameNotificationViewModel later maps each item of that
 * list to a view model.
 */
package com.brinetia.brinetia.notification.factory.inGame

import android.os.Bundle
import com.brinetia.brinetia.extension.getBooleanFromString
import com.brinetia.brinetia.extension.getIntFromString
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification
import com.brinetia.brinetia.notification.model.inGame.PlayerLevelInGameNotification
import com.brinetia.brinetia.notification.model.inGame.UnitInGameNotification
import com.brinetia.timetracking.notification.interfaces.InGameNotification

object InGameNotificationFactory {
    fun getInGameNotificationsFromFCM(
            data: Bundle,
            user: User? = UserManager.localUser()
    ): List<InGameNotification> {
        val inGameNotifications: MutableList<InGameNotification> = mutableListOf()
        // Bundle.getString falls back to an empty title when the key is absent, so every
        // notification below gets a non-null title.
        val gameTitle: String = data.getString("gameTitle", "")
        if(data.getBooleanFromString("inGame")) {
            // A payload for another account yields an empty list. With a null user, user?.uid is
            // null, so the check passes only when the bundle holds no uid string.
            if(data.getString("uid") != user?.uid) return inGameNotifications

            if(AchievementInGameNotification.hasInGameAchievementData(data, user))
                inGameNotifications.add(
                        AchievementInGameNotification
                                .createAchievementInGameNotification(
                                        data,
                                        gameTitle
                                )
                )

            // Example: unitsEarned 5, pxpEarned 0 and playerLevelUp true give
            // [UnitInGameNotification(5, …), PlayerLevelInGameNotification(…, true, …)]. A zero or
            // absent count adds nothing.
            if(data.getIntFromString("unitsEarned", 0) > 0)
                inGameNotifications.add(
                        UnitInGameNotification(
                                data.getIntFromString("unitsEarned", 0),
                                gameTitle,
                                user?.displayNameUpperCase ?: ""
                        )
                )

            if(data.getIntFromString("pxpEarned", 0) > 0)
                inGameNotifications.add(
                        PlayerLevelInGameNotification(
                                data.getIntFromString("pxpEarned", 0),
                                data.getIntFromString("pxp", 0),
                                data.getIntFromString("pxpForLevel", 0),
                                data.getIntFromString("playerLevel", 0),
                                false,
                                user?.displayNameUpperCase ?: ""
                        )
                )

            // This check is independent of the one above, so a payload with pxpEarned above zero
            // and playerLevelUp set yields two player-level notifications built from the same
            // numbers, the second with levelUp true.
            if(data.getBooleanFromString("playerLevelUp"))
                inGameNotifications.add(
                        PlayerLevelInGameNotification(
                                data.getIntFromString("pxpEarned", 0),
                                data.getIntFromString("pxp", 0),
                                data.getIntFromString("pxpForLevel", 0),
                                data.getIntFromString("playerLevel", 0),
                                true,
                                user?.displayNameUpperCase ?: ""
                        )
                )
        }
        return inGameNotifications
    }
}
