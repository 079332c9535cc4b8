/*
 * Holds badge notifications in two ways. Two queues stored in prefs, one for completed badges and
 * one for unlocked badges, are filled by the add methods and drained one at a time by the getNext
 * methods. A separate map from badge key to progress threshold lives in memory and is mirrored to
 * prefs. createNotification raises a badge's threshold, and sendNotification posts a game-details
 * notification only when the badge's progress has reached it. The single instance is created
 * lazily, and its constructor loads the threshold map from prefs.
 */
package com.brinetia.shared.user;

import android.content.Intent;
import android.os.Bundle;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.badges.Badge;
import com.brinetia.shared.badges.BadgeBundle;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.game.GameManager;
import com.brinetia.shared.gamedetails.GameDetails;
import com.brinetia.shared.io.PrefUtils;
import com.brinetia.shared.services.NotificationSender;

import java.util.Map;

public class BadgeNotificationManager {

    public static final String BADGE_COMPLETE_SUFFIX = "-BC";
    public static final String BADGE_UNLOCK_SUFFIX = "-BU";
    private static final String BADGE_COMPLETE_LIST_NAME = "badgeComplete";
    private static final String BADGE_UNLOCK_LIST_NAME = "badgeUnlock";
    private static final String MAP_FILE_NAME = "badgeNotifications";

    /**
     * Must stay volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile BadgeNotificationManager instance;
    /**
     * Each queue has its own lock, so the complete and unlock queues do not block each other. Each
     * lock still guards the full load, change and save of its prefs map.
     */
    private static final Object unlockLock = new Object();
    private static final Object completeLock = new Object();

    /**
     * Keyed by bgid + pid, with the progress that must be reached before a notification shows. A
     * value of -1 suppresses it.
     */
    public Map<String, Integer> pendingNotifications;

    private BadgeNotificationManager() {
        loadFromDisk();
    }

    public static BadgeNotificationManager getInstance() {
        if (instance == null) {
            synchronized (BadgeNotificationManager.class) {
                if (instance == null) {
                    instance = new BadgeNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reloads the whole queue from prefs, adds the bundle and saves it back. The lock keeps two
     * concurrent adds from losing an entry. A bundle with the same uid + pbgid replaces the
     * earlier one, so duplicates collapse.
     */
    public void addBadgeCompleteNotification(BadgeBundle badgeBundle) {
        synchronized (completeLock) {
            PrefUtils.saveToPrefs(badgeBundle.uid + badgeBundle.pbgid + BADGE_COMPLETE_SUFFIX, "true");
            Map<String, BadgeBundle> completeList = PrefUtils.getBadgeBundleMap(BADGE_COMPLETE_LIST_NAME);
            completeList.put(badgeBundle.uid + badgeBundle.pbgid, badgeBundle);
            PrefUtils.saveBadgeBundleMap(BADGE_COMPLETE_LIST_NAME, completeList);
        }
    }

    public void addBadgeUnlockNotification(BadgeBundle badgeBundle) {
        synchronized (unlockLock) {
                PrefUtils.saveToPrefs(badgeBundle.uid + badgeBundle.pid + BADGE_UNLOCK_SUFFIX, "true");
                Map<String, BadgeBundle> unlockList = PrefUtils.getBadgeBundleMap(BADGE_UNLOCK_LIST_NAME);
                unlockList.put(badgeBundle.uid + badgeBundle.pid, badgeBundle);
                PrefUtils.saveBadgeBundleMap(BADGE_UNLOCK_LIST_NAME, unlockList);
        }
    }

    /**
     * Clears only the threshold map. The complete and unlock queues in prefs are left as they are.
     */
    public void clearBadgeNotifications() {
        pendingNotifications.clear();
        PrefUtils.removeFromPrefs(MAP_FILE_NAME);
    }

    public void createNotification(Badge badge) {
        int count = badge.getProgress();
        String bkey = badge.bgid + badge.pid;
        // Keeps the highest count seen. With 3 stored, a count of 5 stores 5 and a count of 2
        // leaves 3. The map is saved even when it is unchanged.
        if (!pendingNotifications.containsKey(bkey) || pendingNotifications.get(bkey) < count) {
            pendingNotifications.put(bkey, count);
        }
        saveToDisk();
    }

    /**
     * Pops whichever bundle the stored map yields first, then saves the shortened map. Returns
     * null when the queue is empty.
     */
    public synchronized BadgeBundle getNextBadgeCompleteNotification() {
        synchronized (completeLock) {
            Map<String, BadgeBundle> completeList = PrefUtils.getBadgeBundleMap(BADGE_COMPLETE_LIST_NAME);
            if (completeList.isEmpty()) {
                return null;
            }
            BadgeBundle badgeCompleteBundle = (BadgeBundle) completeList.values().toArray()[0];
            // Removes the bundle using a key rebuilt from its uid + pbgid, which is the same key
            // addBadgeCompleteNotification stored it under.
            BadgeBundle returnBundle = completeList.remove(badgeCompleteBundle.uid + badgeCompleteBundle.pbgid);
            PrefUtils.saveBadgeBundleMap(BADGE_COMPLETE_LIST_NAME, completeList);
            return returnBundle;
        }
    }

    public synchronized BadgeBundle getNextBadgeUnlockNotification() {
        synchronized (unlockLock) {
                Map<String, BadgeBundle> unlockList = PrefUtils.getBadgeBundleMap(BADGE_UNLOCK_LIST_NAME);
                if (unlockList.isEmpty()) {
                    return null;
                }
                BadgeBundle badgeUnlockBundle = (BadgeBundle) unlockList.values().toArray()[0];
                BadgeBundle returnBundle = unlockList.remove(badgeUnlockBundle.uid + badgeUnlockBundle.pid);
                PrefUtils.saveBadgeBundleMap(BADGE_UNLOCK_LIST_NAME, unlockList);
                return returnBundle;
        }
    }

    public void loadFromDisk() {
        pendingNotifications = PrefUtils.getMap(MAP_FILE_NAME);
    }

    public void saveToDisk() {
        PrefUtils.saveMap(MAP_FILE_NAME, pendingNotifications);
    }

    /**
     * Does nothing for a null badge or a badge below its threshold. Otherwise it looks up the
     * badge's game and opens the main activity on that game's details page through the intent
     * extras.
     */
    public void sendNotification(Badge badge) {
        if (badge == null) {
            return;
        }
        String bkey = badge.bgid + badge.pid;
        int progress = badge.getProgress();
        if (!shouldShow(bkey, progress)) {
            return;
        }
        Game badgeGame = GameManager.getInstance().getGame(badge.pid);
        Bundle pushBundle = NotificationSender.getPushBundle(badgeGame.packageNumber, "game_badge_retention");
        Intent intent = new Intent(AppManager.getAppContext(), AppManager.mainActivityClass)
                .putExtra("com.brinetia.shared.GAME_DETAILS", badgeGame)
                .putExtra("start_page", GameDetails.Companion.getDETAILS_PAGE());
        new NotificationSender().sendBrinetiaNotification(AppManager.getAppContext(), badge.notificationTitle, badge.notificationBody, intent, pushBundle);
    }

    public boolean shouldShow(String bkey, int count) {
        // A stored value of -1 suppresses the notification
        if (pendingNotifications.containsKey(bkey)) {
            if (pendingNotifications.get(bkey) == -1) {
                return false;
            }
            // A badge with no entry never shows, so createNotification must run first. With a
            // threshold of 5, progress 5 shows and progress 4 does not.
            return count >= pendingNotifications.get(bkey);
        }
        return false;
    }

}
