/*
 * Runs install handling on a timer copy, stores the resulting game, then picks notification codes
 * by comparing the returned products with the tracked game. The code list starts with 0, and rises
 * in player or game level add further codes. With no rise and no new streak, a notification still
 * goes out once the check interval or the session timeout since the last one has passed. Otherwise
 * the products are merged into the tracked game and nothing is sent.
 */
package com.brinetia.timetracking.scheduler.service

import com.brinetia.common.model.models.game.Game
import unnamed.StopwatchTimer
import unnamed.TimePlayHolder
import unnamed.TimerCopy

suspend fun updateTrackingState(TrackTimer: TimeService, timer: StopwatchTimer, packageName: Game, trim: Boolean) {
    // Without a TimePlay instance nothing happens, not even the install handling.
    val timePlay = TimePlayHolder.get() ?: return
    val duplicateTimerCopy = TimerCopy(timer)

    val (isg, products) = timePlay.handleInstall(TrackTimer, duplicateTimerCopy, packageName,trim)
    replaceGame(TrackTimer, isg)

    val listNotification = ArrayList(listOf(0))
    val notifTime = TrackTimer.lastNotificationTime + TimeService.gameCheckIntervalMs
    val reviewTime = TrackTimer.lastNotificationTime + TimeService.sessionTimeoutMs
    // replaceGame has already run, so a null result is still stored; only the notifications and
    // the pause report are skipped.
    if (isg == null || products == null || TrackTimer.trackingGame == null) return

    // The combined rise is tested first. Example: with a tracked player level 2 and game level 5,
    // products at 3 and 6 give codes 0,1,2,3,4, while products at 3 and 5 give 0,2,4.
    if (products.playerLevel > (TrackTimer.trackingGame?.playerLevel ?: 0) && products.playerLevel > 1 && products.gameLevel > (TrackTimer.trackingGame?.gameLevel ?: 0)) {
        listNotification.addAll(listOf(1, 2, 3, 4))

        TrackTimer.addStatNotifications(listNotification, products)
        products.addProgress(TrackTimer.trackingGame)
        TrackTimer.sendGameNotification(listNotification, products, packageName)
        timePlay.onGamePaused(TrackTimer, isg, false)
        return
    } else if (products.playerLevel > (TrackTimer.trackingGame?.playerLevel ?: 0) && products.playerLevel > 1) {
        listNotification.addAll(listOf(2,4))
        
        TrackTimer.addStatNotifications(listNotification, products)
        products.addProgress(TrackTimer.trackingGame)
        TrackTimer.sendGameNotification(listNotification, products, packageName)
    } else if (products.gameLevel > (TrackTimer.trackingGame?.gameLevel ?: 0)) {
        TrackTimer.trackingGame?.gameLevel = products.gameLevel
        listNotification.addAll(listOf(1, 2))
        if (products.pxp > (TrackTimer.trackingGame?.pxp ?: 0)) listNotification.add(3)
        TrackTimer.addStatNotifications(listNotification, products)
        products.addProgress(TrackTimer.trackingGame)
        TrackTimer.sendGameNotification(listNotification, products, packageName)
    } else if (products.dpNewStreak > 0) {
        TrackTimer.addStatNotifications(listNotification, products)
        products.addProgress(TrackTimer.trackingGame)
        TrackTimer.sendGameNotification(listNotification, products, packageName)
    } else if ((System.currentTimeMillis() > notifTime && TrackTimer.notificationCount == 0) || System.currentTimeMillis() > reviewTime) {
        TrackTimer.addStatNotifications(listNotification, products)
        // Stats go into listNotification, and that list is sent.
        products.addProgress(TrackTimer.trackingGame)
        TrackTimer.sendGameNotification(listNotification, products, packageName)
    } else TrackTimer.trackingGame?.addProgress(products)
    timePlay.onGamePaused(TrackTimer, isg, false)
}
