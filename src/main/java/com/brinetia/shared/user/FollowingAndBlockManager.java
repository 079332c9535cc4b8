/*
 * Keeps in-memory flags for which users are followed or blocked, keyed by user ID, in a lazily
 * created single instance. The add methods write the flags and the get methods read them, with a
 * default for unknown IDs. destroy clears both maps and the instance, so the next getInstance
 * starts with empty maps.
 */
package com.brinetia.shared.user;

import com.brinetia.shared.views.recyclerviews.UserListObject;

import java.util.HashMap;

public class FollowingAndBlockManager {


    /*
        Key is the userId, value is whether or
        not we follow that user
     */
    private HashMap<String, Boolean> following;

    private HashMap<String, Boolean> blocked;

    private static volatile FollowingAndBlockManager instance;

    private FollowingAndBlockManager() {
        this.following = new HashMap<>();
        this.blocked = new HashMap<>();
    }

    public static FollowingAndBlockManager getInstance() {

        if (instance == null) {
            synchronized (FollowingAndBlockManager.class) {
                if (instance == null) {
                    instance = new FollowingAndBlockManager();
                }
            }
        }

        return instance;
    }

    /**
     * After destroy, a caller still holding the old instance has its adds dropped because the maps
     * are null.
     */
    public void addToBlock(String userID, boolean isBlocked) {
        if (blocked == null) {
            return;
        }

        blocked.put(userID, isBlocked);
    }

    public void addToFollowing(UserListObject userLO) {
        if (following == null) {
            return;
        }

        // The entry is overwritten with the latest weFollow value for that userID.
        following.put(userLO.userID, userLO.weFollow);
    }

    public void destroy() {
        following = null;
        blocked = null;
        instance = null;
    }

    /**
     * An unknown user counts as not blocked.
     */
    public boolean getBlockRelation(String userID) {
        if (blocked.containsKey(userID)) {
            return blocked.get(userID);
        }
        return false;
    }

    public HashMap<String, Boolean> getFollowing() {
        return following;
    }

    /**
     * Unlike blocking, an unknown user defaults to followed (true).
     */
    public boolean getFollowingRelation(String userID) {
        if (following.containsKey(userID)) {
            return following.get(userID);
        } else {
            return true;
        }
    }

}
