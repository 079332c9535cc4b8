/*
 * Hosts the Compose empty state inside a RecyclerView item. The init block checks once whether a
 * local user exists, then sets the ComposeView content with that flag and two click handlers. Each
 * handler opens a URL read from string resources with an ACTION_VIEW intent. When the item's
 * context is an Activity, the handler also applies a slide-in transition.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.ui.style.ThemeSurface
import unnamed.ContainerViewHolder
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.user.UserManager

/**
 * View Holder showing the empty state of a list
 */
@Keep
class EmptyViewHolder(
    view: View
) : ContainerViewHolder<ConstraintLayout>(view)
{
    /**
     * This runs only when the holder is constructed, so recommendUsage is fixed for the holder's
     * lifetime. A holder reused after login or logout keeps the layout chosen at creation.
     */
    init {
        // Whether a user is logged in (keep playing) or not (no games bear)
        val recommendUsage = UserManager.getLocalUser() != null

        // Display ComposeView
        view.findViewById<ComposeView>(R.id.compose_view).apply {
            setContent {
                ThemeSurface {
                    EmptyState(
                        recommendUsage,
                        this@EmptyViewHolder::onFacebookClick,
                        this@EmptyViewHolder::onTwitterClick
                    )
                }
            }
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches. This lets the content survive the item being detached and
            // reattached by the RecyclerView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    /**
     * overridePendingTransition must follow startActivity directly to apply to that launch. The
     * safe cast skips the animation when the item's context is not an Activity.
     */
    private fun onFacebookClick() {
        val context = this.itemView.context

        // Open Facebook Page
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.facebook_url))
            )
        )

        // Start-up Animation
        (context as? Activity)?.overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.nothing
        )
    }

    /**
     * Same flow as onFacebookClick, differing only in the URL resource it opens.
     */
    private fun onTwitterClick() {
        val context = this.itemView.context

        // Open Twitter Page
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.twitter_url))
            )
        )

        // Start-up Animation
        (context as? Activity)?.overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.nothing
        )
    }
}
