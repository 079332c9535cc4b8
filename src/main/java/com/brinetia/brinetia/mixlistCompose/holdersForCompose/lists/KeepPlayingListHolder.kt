/*
 * Hides the row's made_for_text and new_playlist_text views once when constructed. Unlike
 * ListHolder subclasses, it binds no title or emoji.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists

import android.view.View

import com.brinetia.brinetia.R

class KeepPlayingListHolder(
    view: View
) {
    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
    }
    fun onBind() {
    }
}
