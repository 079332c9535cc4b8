package unnamed

import android.view.ViewTreeObserver
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import com.brinetia.common.extension.fromHtml
import kotlin.math.abs

/**
 * Follows the avatar list while it scrolls: shows the centred avatar's name and description (or
 * the level that unlocks it), enables the select button only for an unlocked avatar, and fades
 * the texts out over [fadeDistance] pixels as the nearest item leaves the centre.
 */
class AvatarScrollListener(
    private val activity: AvatarActivity,
    private val user: User?,
    private val nameText: TextView,
    private val descText: TextView,
    private val fadeDistance: Float
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val avatar = activity.getSelectedAvatar() ?: return
        val locked = avatar.isLocked(user)
        val button = activity.avatarButton
        // Only a change of lock state touches the button, so repeated events keep its alpha.
        if (locked && button.isEnabled) {
            button.isEnabled = false
            button.alpha = 0.5f
        } else if (!locked && !button.isEnabled) {
            button.isEnabled = true
            button.alpha = 1.0f
        }

        nameText.text = avatar.name
        descText.text = if (locked)
            StringHelper.insertString(activity.getString(R.string.avatar_unlocks_at), "" + avatar.unlockAt)
        else avatar.desc.fromHtml()

        val offset = centerOffset()
        val alpha = if (offset >= fadeDistance) 0f else (fadeDistance - offset) / fadeDistance
        nameText.alpha = alpha
        descText.alpha = alpha
    }

    /** Smallest distance in pixels between a fully visible item and the centred position. */
    private fun centerOffset(): Int {
        val manager = activity.layoutManager
        var closest = 1_000_000
        for (i in manager.findFirstCompletelyVisibleItemPosition()..manager.findLastCompletelyVisibleItemPosition()) {
            val child = manager.findViewByPosition(i) ?: continue
            val location = IntArray(2)
            child.getLocationOnScreen(location)
            val distance = abs(location[0] - ScreenUtils.getScreenWidthPixels(activity) / 2 +
                    ScreenUtils.getPixels(activity, 99))
            if (distance < closest) closest = distance
        }
        return closest
    }
}
