/*
 * BadgeManager caches badge JSON arrays per pid. It also keeps a set of dirty pids that must be
 * fetched again and a set of pids that have an active chat badge. fetchBadges answers from the
 * cache when it can and otherwise asks CommunicationManager, passing along the caller's handler.
 * Storing the results is left to whoever calls setBadges. The caches belong to one uid: when the
 * local user changes, badges and chat flags are replaced, but dirty bits are kept.
 */
package com.brinetia.brinetia.badges

import android.content.Context
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager
import org.json.JSONArray

object BadgeManager {
    private var badges = HashMap<String, JSONArray>()
    @Volatile
    private var dirtyBits = HashSet<String>()
    private var hasActiveChatBadges = HashSet<String>()
    /**
     * This is compared against the local user's uid in fetchBadges, and reset by clearBadges.
     */
    private var uid: String = "placeholder"

    @Synchronized
    private fun removeDirtyBit(pid: String) {
        this.dirtyBits.remove(pid)
    }

    @Synchronized
    fun addDirtyBit(pid: String) {
        this.dirtyBits.add(pid)
    }

    @Synchronized
    fun clearBadges() {
        this.badges.clear()
        this.dirtyBits.clear()
        this.hasActiveChatBadges.clear()
        this.uid = "placeholder"
    }

    fun fetchBadges(context: Context, pid: String, badgeHandler: BadgesHttpResponseHandler) {
        val user = UserManager.localUser()
        val uid = user?.uid
        // Without a local user uid nothing is fetched, and the handler is never called.
        if (uid != null) {
            if (uid != this.uid) {
                this.uid = uid
                this.refreshLists()
            }

            // A cache hit needs both a clean dirty bit and an entry for the pid.
            if (!needsUpdating(pid) && badges.containsKey(pid)) {
                badgeHandler.onBadgesHit(badges[pid])
            } else {
                CommunicationManager.getInstance().getGameBadges(context, pid, badgeHandler)
                // The dirty bit is dropped as soon as the request is issued, not when the response
                // arrives.
                if (needsUpdating(pid)) {
                    this.removeDirtyBit(pid)
                }
            }
        }
    }

    fun hasActiveChatBadge(pid: String): Boolean {
        return this.hasActiveChatBadges.contains(pid)
    }

    fun needsUpdating(pid: String): Boolean {
        return this.dirtyBits.contains(pid)
    }

    fun refreshLists() {
        // Fresh containers are assigned here rather than cleared in place.
        this.badges = HashMap()
        this.hasActiveChatBadges = HashSet()
    }

    fun setActiveChatBadge(pid: String, hasChatBadge: Boolean) {
        // The set only changes when the requested flag differs from the current one.
        if (hasChatBadge && !this.hasActiveChatBadge(pid)) {
            this.hasActiveChatBadges.add(pid)
        } else if (!hasChatBadge && this.hasActiveChatBadge(pid)) {
            this.hasActiveChatBadges.remove(pid)
        }
    }

    fun setBadgeToRedeemed(pid: String, position: Int) {
        // An uncached pid makes this a no-op.
        val jsonBadges = this.badges[pid] ?: return

        val jsonBadge = JSONParser.parseJSONObject(jsonBadges, position)
        if (jsonBadge != null) {
            // The badge object is changed in place to state 2 and written back at the same
            // position.
            jsonBadge.put("state", 2)
            jsonBadges.put(position, jsonBadge)
            this.badges.put(pid, jsonBadges)
        }
    }

    fun setBadges(pid: String, jsonBadges: JSONArray) {
        this.badges.put(pid, jsonBadges)
    }

    /**
     * onBadgesHit is only called for cache hits in fetchBadges. It does nothing unless a subclass
     * overrides it.
     */
    open class BadgesHttpResponseHandler: BrinetiaHttpResponseHandler() {
        open fun onBadgesHit(jsonBadges: JSONArray?) {}
    }
}
