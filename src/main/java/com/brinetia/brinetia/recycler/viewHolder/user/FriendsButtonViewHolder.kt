/*
 * Row holder whose friend button starts UserSearchActivity with the slide_from_bottom transition;
 * the listener is set once in init, so no per-row binding is needed.
 */
package com.brinetia.brinetia.recycler.viewHolder.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.activity.user.UserSearchActivity

class FriendsButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val button: PressableButton

    init {
        button = itemView.findViewById(R.id.friend_button)
        button.setOnClickListener { view -> openUserSearch(view) }
    }

    private fun openUserSearch(view: View) {
        // If the view's context is not an Activity, the search screen still opens but no custom
        // transition is applied.
        view.context.startActivity(Intent(view.context, UserSearchActivity::class.java))
        (view.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }
}
