/*
 * Opens the Twitter URL from string resources in a viewing app, on top of the region unavailable
 * dialog.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.content.Intent
import android.net.Uri
import com.brinetia.brinetia.R

internal class TwitterClickHandler(
    private val activity: RegionUnavailableDialogActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.twitter_url)))
        activity.startActivity(intent)
        // Follows startActivity so the new screen slides in from the bottom, and this one exits
        // with the nothing animation.
        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }
}
