/*
 * Binds one row of a user who reacted, showing the avatar and name and opening that user's profile
 * when the row is tapped.
 */
package com.brinetia.brinetia.chat

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class UsersReactedHolder(view: View) : SimpleViewHolder<UsersReactedItem>(view) {
    fun getView(): View = itemView

    override fun onBind(item: UsersReactedItem) {
        super.onBind(item)
        val avatar = itemView.findViewById<ImageView>(R.id.user_reacted_avatar)
        val name = itemView.findViewById<TextView>(R.id.user_reacted_name)

        // Rows are recycled, so the previous user's avatar is cleared before the new URL is
        // loaded.
        avatar.setImageDrawable(null)
        ImageHelper.displayImageFromUrl(item.avatarUrl, avatar)
        name.text = item.uname

        // Set again on every bind so that a tap uses this row's current item and not one from an
        // earlier binding.
        itemView.setOnClickListener { onItemClick(item, it) }
    }

    private fun onItemClick(item: UsersReactedItem, view: View) {
        val context = view.context
        Profile.openProfile(context, item.uid)
        // The slide-up transition can only be applied when the view's context is an Activity.
        if (context is Activity) {
            context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }
}
