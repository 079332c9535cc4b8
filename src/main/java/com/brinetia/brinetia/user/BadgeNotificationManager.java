/*
 * Keeps two queues of BadgeBundle, one for unlocks and one for completions, stored in preferences.
 * It also keeps an in-memory map from a badge id (bgid + pid) to a progress threshold, mirrored in
 * preferences. The lazily created singleton loads that map when it is built. The add methods set a
 * per-bundle "true" flag and insert into a queue, and the getNext methods pop one entry and save
 * the rest. createNotification records the highest progress seen, and sendNotification posts a
 * notification only when shouldShow finds the badge's progress at or above the recorded value.
 */
package com.brinetia.brinetia.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.badges.Badge;
import com.brinetia.brinetia.badges.BadgeBundle;
import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.game.GameManager;
import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.io.PrefUtils;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.services.NotificationSender;

import java.util.Map;

/**
 *  Singleton class to manage BadgeNotifications.
 *      Including sending and creating notifications
 *      Syncing with disk
 */

public class BadgeNotificationManager {

    /**
     * Appended to uid + pid to form the preference key that addBadgeUnlockNotification sets to
     * "true"; it is public so other code can build the same key.
     */
    public final static String BADGE_UNLOCK_SUFFIX = "-BU";

    private final static String BADGE_COMPLETE_SUFFIX = "-BC";

    private final static String MAP_FILE_NAME = "badgeNotifications";
    private final static String BADGE_UNLOCK_LIST_NAME = "badgeUnlock";
    private final static String BADGE_COMPLETE_LIST_NAME = "badgeComplete";

    /**
     * Volatile, so the double-checked lazy creation in getInstance never lets another thread see a
     * partly built instance.
     */
    private static volatile BadgeNotificationManager instance; // Singleton instance

    /**
     * There is one lock per queue, so unlock and completion queues can be used in parallel while
     * each queue's load, change and save cycle stays whole.
     */
    private static final Object unlockLock = new Object();
    private static final Object completeLock = new Object();

    // bgid + pid maps to last progress value
    private Map<String,Integer> pendingNotifications;    // If notif not in map, false, else check

    private BadgeNotificationManager() {
        loadFromDisk();
    }

    @NonNull
    public static BadgeNotificationManager getInstance() {
        // The first check skips locking once the instance exists; the second check, under the
        // class lock, stops two threads from both constructing it.
        if (instance == null) {
            synchronized (BadgeNotificationManager.class) {
                if (instance == null) {
                    instance = new BadgeNotificationManager();
                }
            }
        }

        return instance;
    }

    public void addBadgeCompleteNotification(BadgeBundle badgeBundle) {
        synchronized (completeLock) {
            // The flag key is uid + pbgid + "-BC". The queue key below is the same string without
            // the suffix, so a second bundle for the same user and badge replaces the first.
            PrefUtils.saveToPrefs(badgeBundle.uid + badgeBundle.pbgid + BADGE_COMPLETE_SUFFIX, "true");

            Map<String, BadgeBundle> map = PrefUtils.getBadgeBundleMap(BADGE_COMPLETE_LIST_NAME);

            map.put(badgeBundle.uid + badgeBundle.pbgid, badgeBundle);

            PrefUtils.saveBadgeBundleMap(BADGE_COMPLETE_LIST_NAME, map);
        }
    }

    public void addBadgeUnlockNotification(BadgeBundle badgeBundle) {
        synchronized (unlockLock) {
            // Unlock entries are keyed by uid + pid rather than pbgid, so there is at most one
            // queued unlock per user and game.
            PrefUtils.saveToPrefs(badgeBundle.uid + badgeBundle.pid + BADGE_UNLOCK_SUFFIX, "true");

            Map<String, BadgeBundle> map = PrefUtils.getBadgeBundleMap(BADGE_UNLOCK_LIST_NAME);

            map.put(badgeBundle.uid + badgeBundle.pid, badgeBundle);

            PrefUtils.saveBadgeBundleMap(BADGE_UNLOCK_LIST_NAME, map);
        }
    }

    public void clearBadgeNotifications() {
        // Clears on memory map and removes from disk
        pendingNotifications.clear();
        PrefUtils.removeFromPrefs(MAP_FILE_NAME);
    }

    // Records the highest progress seen for the badge
    public void createNotification(Badge badge) {
        // Example: if 3 is stored and progress is 5, the stored value becomes 5; with progress 2,
        // the 3 is kept. The map is saved either way.
        int progress = badge.getProgress();
        String id = badge.bgid + badge.pid;

        if (!pendingNotifications.containsKey(id) || pendingNotifications.get(id)< progress) {
            pendingNotifications.put(id, progress);
        }

        saveToDisk();
    }

    /**
     * Holds both this object's monitor and completeLock. It returns null on an empty queue, and
     * otherwise removes and returns whichever bundle the map iterates first.
     */
    public synchronized BadgeBundle getNextBadgeCompleteNotification() {
        synchronized (completeLock) {
            Map<String, BadgeBundle> map = PrefUtils.getBadgeBundleMap(BADGE_COMPLETE_LIST_NAME);
            if (map.isEmpty()) {
                return null;
            }

            BadgeBundle badgeBundle = (BadgeBundle) map.values().toArray()[0];
            // The key is rebuilt from the bundle's own fields, so the removed entry is the one
            // just read, provided its stored key matches uid + pbgid.
            BadgeBundle toReturn = map.remove(badgeBundle.uid + badgeBundle.pbgid);

            PrefUtils.saveBadgeBundleMap(BADGE_COMPLETE_LIST_NAME, map);
            return toReturn;
        }
    }

    public synchronized BadgeBundle getNextBadgeUnlockNotification() {
        synchronized (unlockLock) {
            Map<String, BadgeBundle> map = PrefUtils.getBadgeBundleMap(BADGE_UNLOCK_LIST_NAME);
            if(map.isEmpty()) {
                return null;
            }

            BadgeBundle badgeBundle = (BadgeBundle)map.values().toArray()[0];
            BadgeBundle toReturn = map.remove(badgeBundle.uid + badgeBundle.pid);

            if(toReturn != null) {
                // Tells the caller whether more unlocks are still queued. With two queued, the
                // first popped gets hasNext true and the second gets false. The completion queue
                // does not set this flag.
                toReturn.hasNext = !map.isEmpty();
            }

            // The shortened queue is saved before returning, so a popped bundle is not handed out
            // again after a reload.
            PrefUtils.saveBadgeBundleMap(BADGE_UNLOCK_LIST_NAME, map);
            return toReturn;
        }
    }

    public void loadFromDisk() {
        pendingNotifications = PrefUtils.getMap(MAP_FILE_NAME);
    }

    public void saveToDisk() {
        PrefUtils.saveMap(MAP_FILE_NAME, pendingNotifications);
    }

    public void sendNotification(Badge badge) {
        if (badge == null) {
            return;
        }

        // Built the same way as in createNotification, so both methods refer to the same map
        // entry.
        String id = badge.bgid + badge.pid;

        // Returns without notifying when the badge was never recorded, was marked -1, or has not
        // reached the recorded progress.
        if (!shouldShow(id, badge.getProgress())) {
            return;
        }

        // The game is looked up by the badge's pid. Its packageNumber goes into the push bundle,
        // and the game itself is passed as an intent extra.
        Game game = GameManager.getInstance().getGame(badge.pid);

        Bundle pushBundle = NotificationSender.getPushBundle(game.packageNumber, "game_badge_retention");

        // Tapping the notification opens MainActivity with that game on the details page.
        Intent intent = new Intent(AppManager.getAppContext(), MainActivity.class)
                .putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
                .putExtra("start_page", GameDetails.DETAILS_PAGE);

        NotificationSender notificationSender = new NotificationSender();
        notificationSender.sendBrinetiaNotification(AppManager.getAppContext(), badge.notificationTitle,
                badge.notificationBody, intent, pushBundle);
    }

    public boolean shouldShow(String id, int value) {
        // Example: with 5 stored, a value of 5 or 7 returns true and 4 returns false. An absent id
        // or a stored -1 always returns false.
        if (pendingNotifications.containsKey(id) && pendingNotifications.get(id) != -1) {
            return value >= pendingNotifications.get(id);
        } else {
            return false;
        }
    }
}
