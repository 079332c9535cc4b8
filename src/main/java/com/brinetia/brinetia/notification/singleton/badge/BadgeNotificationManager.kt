/*
 * Keeps badge notification state in preferences: a progress map under "badgeNotifications", plus
 * "badgeComplete" and "badgeUnlock" queues of BadgeBundle keyed by uid plus pbgid or pid. The add
 * methods set a marker flag and insert into a queue, and the getNext methods pop one entry and
 * rewrite the queue; each pair of methods shares its own lock. sendNotification checks the
 * progress map through shouldShow before posting a notification that opens MainActivity on the
 * game's details page. One lazily created instance loads the progress map once, at construction.
 */
package com.brinetia.brinetia.notification.singleton.badge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity

/**
 * This class manages notifications related to badges.
 */
@StabilityInferred(parameters = 0)
class BadgeNotificationManager {
    companion object{
        /**
         * Volatile so that the unsynchronized null test in getInstance sees an instance fully
         * published by another thread.
         */
        @Volatile
        private var instance: BadgeNotificationManager? = null

        /**
         * Two locks let the complete and unlock queues change at the same time, while each queue's
         * read-modify-write of preferences stays atomic against the other methods holding the same
         * lock.
         */
        private val unlockLock = Any()
        private val completeLock = Any()

        /**
         * Returns a Singleton of the class
         */
        @JvmStatic
        fun getInstance(): BadgeNotificationManager? {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(BadgeNotificationManager::class.java) {
                    if (instance == null) {
                        instance = BadgeNotificationManager()
                    }
                }
            }
            return instance
        }

        const val BADGE_UNLOCK_SUFFIX = "-BU"
    }

    /**
     * In-memory progress map keyed by bgid plus pid; shouldShow treats a stored -1 as never show.
     */
    private lateinit var pendingNotifications: MutableMap<String, Int>

    init {
        loadPendingNotifications()
    }

    /**
     * Loads the pending badge notifications from preferences
     */
    private fun loadPendingNotifications() {
        // Replaces the map as a whole and is called only from init, so later changes to this
        // preference are not picked up.
        pendingNotifications = PrefUtils.getMap("badgeNotifications")
    }

    /**
     * Saves pending notifications to preferences
     */
    private fun savePendingNotifications() {
        PrefUtils.saveMap("badgeNotifications", pendingNotifications)
    }

    /**
     * Adds a badge completed in a collection to the list of pending notifications
     */
    fun addBadgeCompleteNotification(badgeBundle: BadgeBundle) {
        synchronized(completeLock) {

            // The already stored notification value for that game and collection
            PrefUtils.saveBoolean(badgeBundle.uid + badgeBundle.pbgid + "-BC", true)

            // Reads the whole queue, then adds or replaces the entry for this key and writes it
            // back, so a second bundle with the same uid and pbgid overwrites the first.
            val storageMap = PrefUtils.getBadgeBundleMap("badgeComplete")
            storageMap[badgeBundle.uid + badgeBundle.pbgid] = badgeBundle

            PrefUtils.saveBadgeBundleMap("badgeComplete", storageMap.toMap())
        }
    }

    /**
     * Adds a badge that was recently unlocked to the list of pending notifications
     */
    fun addBadgeUnlockNotification(badgeBundle: BadgeBundle) {
        synchronized(unlockLock) {

            // The already stored notification value for that game and collection
            PrefUtils.saveBoolean(badgeBundle.uid + badgeBundle.pid + BADGE_UNLOCK_SUFFIX, true)

            // Same read-modify-write as the complete queue but keyed by uid plus pid, so a
            // repeated key replaces the earlier bundle.
            val storageMap = PrefUtils.getBadgeBundleMap("badgeUnlock")
            storageMap[badgeBundle.uid + badgeBundle.pid] = badgeBundle

            PrefUtils.saveBadgeBundleMap("badgeUnlock", storageMap.toMap())
        }
    }

    /**
     * Deletes all local badge notifications
     */
    fun clearBadgeNotifications() {
        // Clears only the progress map; the complete and unlock queues and their marker flags stay
        // in preferences.
        pendingNotifications.clear()
        PrefUtils.removeFromPrefs("badgeNotifications")
    }

    /**
     * This function is unused
     */
    @Suppress("unused")
    @Deprecated("This function is unused")
    fun createNotification(newBadge: Badge) {
        val progress: Int = newBadge.getProgress()
        val pbgid: String = newBadge.bgid + newBadge.pid
        if (pendingNotifications.containsKey(pbgid)) {
            val oldProgress = pendingNotifications[pbgid]
            if ((oldProgress?:-1) < progress) pendingNotifications[pbgid] = progress
        } else pendingNotifications[pbgid] = progress
        savePendingNotifications()
    }

    /**
     * Holds both the instance monitor and completeLock. Takes the first value in the map's
     * iteration order, saves the shortened queue, and returns null when the queue is empty.
     */
    @Synchronized
    fun getNextBadgeCompleteNotification(): BadgeBundle? {
        synchronized(completeLock) {
            val bcMap = PrefUtils.getBadgeBundleMap("badgeComplete")
            val bundle: BadgeBundle?
            if (bcMap.isNotEmpty()) {
                bundle = bcMap.values.toTypedArray()[0]
                val removed = bcMap.remove(bundle.uid + bundle.pbgid)
                PrefUtils.saveBadgeBundleMap("badgeComplete", bcMap.toMap())

                return removed
            }
        }
        return null
    }

    @Synchronized
    fun getNextBadgeUnlockNotification(): BadgeBundle? {
        synchronized(unlockLock) {
            val buMap = PrefUtils.getBadgeBundleMap("badgeUnlock")
            val bundle: BadgeBundle?
            if (buMap.isNotEmpty()) {
                bundle = buMap.values.toTypedArray()[0]
                val removed = buMap.remove(bundle.uid + bundle.pid)
                // Tells the caller whether more unlock bundles remain: with two queued, the first
                // pop gives true and the second gives false.
                removed?.hasNext = buMap.isNotEmpty()
                PrefUtils.saveBadgeBundleMap("badgeUnlock", buMap.toMap())
                return removed
            }
        }
        return null
    }

    /**
     * Sends a badge notifications
     */
    fun sendNotification(context: Context, badge: Badge) {
        // Returns early unless the stored progress for bgid plus pid exists, is not -1, and is no
        // greater than the badge's current progress.
        if (!shouldShow(badge.bgid + badge.pid, badge.getProgress())) {
            return
        }
        // Returns without a notification when no game is found for the badge's pid.
        val game = GameManager.getGame(badge.pid) ?: return
        val pb: Bundle? = NotificationSender.getPushBundle(game.packageNumber, "game_badge_retention")

        val notificationSender = NotificationSenderImpl()

        // The intent is built with the application context, while the notification is sent with
        // the context passed in.
        val conversionIntent = Intent(AppManager.getAppContext(), MainActivity::class.java)
            .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
            .putExtra("start_page", GameDetails.DETAILS_PAGE)

        notificationSender.sendBrinetiaNotification(context, badge.notificationTitle, badge.notificationBody,
            conversionIntent, pb)
    }

    /**
     * With 2 stored, a progressLevel of 3 gives true and 1 gives false; a missing key or a stored
     * -1 gives false for any level.
     */
    fun shouldShow(pbgid: String, progressLevel: Int): Boolean {
        val shown = pendingNotifications[pbgid]
        return shown != null && shown != -1 && progressLevel >= shown
    }
}
