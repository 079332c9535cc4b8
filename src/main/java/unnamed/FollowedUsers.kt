package unnamed

import com.brinetia.common.model.models.user.BaseUser

/**
 * The users the local user followed in this session, by uid; a follow that succeeds adds its user.
 */
object FollowedUsers {
    private val uids = LinkedHashSet<String>()

    fun add(user: BaseUser) {
        synchronized(uids) { uids.add(user.uid) }
    }
}
