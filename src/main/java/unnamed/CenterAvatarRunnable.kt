package unnamed

import android.view.View
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.activity.user.AvatarActivity

/**
 * Posted once the avatar list has an adapter: scrolls the list so the avatar asked for in the
 * intent (or else the user's current one) sits in the centre, then shows the list. Each item is
 * 198 dp wide and the leading spacer half a screen, so position p needs p - 1 item widths.
 */
class CenterAvatarRunnable(private val activity: AvatarActivity, private val mode: Int) : Runnable {
    override fun run() {
        val url = activity.avatarExtra ?: UserManager.localUser()?.avatarUrl
        val position = activity.adapter.avatars.indexOfFirst { it.getUrl() == url }.coerceAtLeast(0)
        activity.recyclerView.scrollBy(ScreenUtils.getPixels(activity, (position - 1) * 198), 0)
        activity.recyclerView.visibility = View.VISIBLE
    }
}
