/*
 * A ListHolder whose made_for_text and new_playlist_text views are hidden once at construction.
 * Otherwise it binds like ListHolder.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists

import android.view.View

import com.brinetia.brinetia.R

class OfferListHolder(
    view: View
) : ListHolder(view) {
    init {
        view.findViewById<View>(R.id.made_for_text).visibility = View.GONE
        view.findViewById<View>(R.id.new_playlist_text).visibility = View.GONE
    }
}
