/*
 * Shows one user in a list row. bind stores the user and fills in the name, avatar and level, then
 * styles the follow button from localFollowsUser. It hides that button on the local user's own
 * row. Taps on the button go to ViewClickDispatcher with this holder, the user and 11, and taps on
 * the rest of the row open the profile through ProfileClickHandler.
 */
package com.brinetia.brinetia.recycler.viewHolder.user

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import android.view.View.OnClickListener
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.user.User
import unnamed.ViewClickDispatcher

@Keep
class UserViewHolder constructor(view: View, val position: Int, backgroundColor: Int) : RecyclerView.ViewHolder(view) {

    // Views
    val usernameView: TextView = view.findViewById(R.id.list_username)
    val levelView: TextView = view.findViewById(R.id.list_level)
    val avatarView: ImageView = view.findViewById(R.id.profile_image)
    val followButton: PressableButton = view.findViewById(R.id.follow_button)
    val clickableArea: View = view.findViewById(R.id.clickable_area)

    // Models
    var user: User? = null

    init {
        val context = view.context
        // backgroundColor is a theme attribute id that is resolved against the view's context, not
        // a color value.
        view.setBackgroundColor(context.getAttrColor(backgroundColor))
    }

    fun bind(user: User) {
        this.user = user

        usernameView.text = user.displayName
        // Resource 0 clears the image before the async load, so a reused row does not keep the
        // previous user's avatar in the meantime.
        avatarView.setImageResource(DEFAULT_FLAG)
        ImageLoader.load(avatarView, user.avatarUrl, null)

        // The level number, converted to text, replaces the default placeholder in the localized
        // player_level string.
        levelView.text = SpannableTextUtils.replaceDefaultPlaceholder(levelView.context.getString(R.string.player_level), user.playerLevel.toString())

        followButton.setSpinnerSize(15)
        // Every bind puts the button into its loading state, with a spinner of size 15, before the
        // follow or following style is applied.
        followButton.startLoading()

        if (user.localFollowsUser) showFollowingButton()
        else showFollowButton()

        val localUser = UserManager.localUser
        // The uid match is exact. With no local user, the left side is null and the result is
        // false unless user.uid is also null, so the button stays visible.
        if (localUser?.uid.equals(user.uid, ignoreCase = false)) followButton.visibility = View.GONE
        else followButton.visibility = View.VISIBLE

        followButton.setOnClickListener(ViewClickDispatcher(this, user, 11))
        clickableArea.setOnClickListener(OnClickListener(ProfileClickHandler(user)))
    }

    fun showFollowButton() {
        followButton.setMainString(itemView.context.getString(R.string.follow_caps))
        followButton.setTextColor(itemView.context.getAttrColor(R.attr.colorButtonText))
        followButton.setTopDrawable(R.attr.rounded_button)
        followButton.setBottomDrawable(R.attr.rounded_button_dark)
    }

    fun showFollowingButton() {
        followButton.setMainString(itemView.context.getString(R.string.follow_button_following))
        followButton.setTextColor(itemView.context.getAttrColor(R.attr.colorGreyButtonText))
        followButton.setTopDrawable(R.attr.rounded_grey_button)
        followButton.setBottomDrawable(R.attr.rounded_grey_button_dark)
    }

    companion object {
        const val DEFAULT_FLAG = 0

    }
}
