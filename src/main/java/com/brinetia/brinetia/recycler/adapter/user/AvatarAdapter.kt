/*
 * Shows avatars, checking each one against the local user at bind time. An avatar with an empty
 * URL shows no image or circle, and its holder's width is derived from the screen width. An avatar
 * with a URL gets a fixed width, a tint and level label when locked, and an image load. Each
 * holder keeps its bound Avatar, so UserNameSupplier can report the holder's current URL to
 * ImageLoader.
 */
package com.brinetia.brinetia.recycler.adapter.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.models.user.Avatar
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep

@Keep
class AvatarAdapter(
    val avatars: ArrayList<Avatar>
) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {

    companion object

    inner class AvatarViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Assigned early in every bind that gets past the user check, before any load that reads
         * it back.
         */
        lateinit var avatar: Avatar
        val avatarImage: ImageView = view.findViewById(R.id.avatar_image)
        val avatarCircle: ImageView = view.findViewById(R.id.avatar_circle)
        val avatarHolder: RelativeLayout = view.findViewById(R.id.avatar_holder)
        val avatarTint: ImageView = view.findViewById(R.id.avatar_tint)
        val avatarLockLabel: TextView = view.findViewById(R.id.avatar_lock)
    }

      override fun onBindViewHolder(holder: AvatarViewHolder, i: Int) {
        val avatar = avatars[i]
        // Without a local user the bind stops here, and the holder keeps whatever its previous
        // bind set.
        val user = UserManager.getLocalUser() ?: return

        holder.avatar = avatar
        if (avatar.getUrl().isEmpty()) {
            holder.avatarCircle.visibility = View.GONE
            val params: ViewGroup.LayoutParams = holder.avatarHolder.layoutParams
            // The width is half the screen width minus 99 dp in pixels. For a 1080 px screen at
            // density 3 that is 540 - 297 = 243 px.
            params.width = (ScreenUtils.getScreenWidthPixels(holder.itemView.context) / 2 - 99 * ScreenUtils.getDensity(holder.avatarHolder.context)).toInt()
            holder.avatarHolder.layoutParams = params
            holder.avatarImage.setImageDrawable(null)
            holder.avatarTint.visibility = View.INVISIBLE
            holder.avatarLockLabel.visibility = View.INVISIBLE
        } else {
            holder.avatarCircle.visibility = View.VISIBLE
            val params: ViewGroup.LayoutParams = holder.avatarHolder.layoutParams
            // The width is 198 dp in pixels, which is 594 px at density 3.
            params.width = (ScreenUtils.getDensity(holder.itemView.context) * 198).toInt()
            holder.avatarHolder.layoutParams = params
            // The tint and the level label are shown when the avatar is locked for the user; the label
            // shows the avatar's level.
            if (avatar.isLocked(user)) {
                holder.avatarTint.visibility = View.VISIBLE
                holder.avatarLockLabel.visibility = View.VISIBLE
                // unlockAt is turned into text and put into the default placeholder of the level
                // string.
                holder.avatarLockLabel.text = SpannableTextUtils.replaceDefaultPlaceholder(holder.itemView.context.getString(R.string.level_num_player), avatar.unlockAt.toString())
            } else {
                holder.avatarTint.visibility = View.INVISIBLE
                holder.avatarLockLabel.visibility = View.INVISIBLE
            }
            ImageLoader.load(holder.avatarImage, avatar.getUrl(), UserNameSupplier(holder))
        }
    }

    /**
     * Answers the URL the holder is bound to now, so a load finishing after a rebind is dropped.
     */
    private class UserNameSupplier(private val holder: AvatarViewHolder): (String?) -> String? {
        /**
         * The argument is ignored; the answer comes from whichever avatar the holder is bound to
         * when the call is made.
         */
        override fun invoke(imageURLName: String?): String? {
            return holder.avatar.getUrl()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AvatarViewHolder {
        // With a null parent, the root's layout_* attributes from the XML are not applied to the
        // inflated view.
        val item = LayoutInflater.from(viewGroup.context).inflate(R.layout.avatar_item, null, false)
        return AvatarViewHolder(item)
    }

    override fun getItemCount(): Int {
        return avatars.size
    }
}
