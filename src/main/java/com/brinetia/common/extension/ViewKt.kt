package com.brinetia.common.extension

import android.app.Activity
import android.view.View
import com.bumptech.glide.Glide
import com.brinetia.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Throttled click listen where the view is **not** clicked more frequent than per [throttleDelay],
 * which is 0.5 seconds by default. When a click is performed, it is processed and the view is
 * temporarily rendered isClickable = false
 *
 * @param throttleDelay - how much to wait after a click before the view is clickable again
 * @param onClick - click event to be performed
 */
fun View.onThrottledClick(throttleDelay: Long = 500, onClick: View.OnClickListener): View.OnClickListener =
    View.OnClickListener {
        // Disabling clicks before running onClick means a fast second tap is ignored until the
        // delay posted here re-enables the view.
        isClickable = false
        postDelayed({ isClickable = true }, throttleDelay)
        onClick.onClick(this)
    }.also { setOnClickListener(it) }

/**
 * Throttled click listen where the view is **not** clicked more frequent than per [throttleDelay],
 * which is 0.5 seconds by default. When a click is performed, it is processed and the view is
 * temporarily rendered isClickable = false
 *
 * @param throttleDelay - how much to wait after a click before the view is clickable again
 * @param onClick - click event to be performed
 */
fun View.onThrottledClick(throttleDelay: Long = 500, onClick: (view: View) -> Unit) =
    onThrottledClick(throttleDelay, View.OnClickListener { onClick(it) })

/**
 * @see View.setVisibility
 * @see View.VISIBLE
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * @see View.setVisibility
 * @see View.GONE
 */
fun View.setGone() {
    visibility = View.GONE
}

/**
 * @see View.setVisibility
 * @see View.INVISIBLE
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Makes the view [View.GONE] if it is [View.VISIBLE], otherwise makes it [View.VISIBLE]
 */
fun View.toggleVisibility() {
    visibility = if (visibility == View.VISIBLE) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * Clears any image Glide loaded into this view, so it can be garbage collected.
 */
fun View.unloadImage() {
    // Skip when there is no context or the activity is already finishing
    val context = this.context ?: return
    // Glide rejects a destroyed activity, so a finishing one is skipped and its images are left to
    // be released with it.
    if (context is Activity && context.isFinishing) return

    Glide.with(context).clear(this)
}

/**
 * A [CoroutineScope] tied to this view and kept as a tag on it.
 *
 * @return the scope stored on the view, or a new one; if the view is not attached to a window,
 * the new scope is returned already cancelled and is not stored.
 */
val View.viewScope: CoroutineScope
    get() {
        // 1. attempt to return from the tag
        (getTag(R.id.COMMON_VIEW_COROUTINE_SCOPE_TAG) as? CoroutineScope)?.let {
            // A view keeps a single scope while attached, so later callers share and cancel the
            // same one.
            return it
        }

        // 2. if the tag is empty, create a new coroutine scope
        val newScope = ViewCoroutineScope()

        // 3. while attached, listen to attach state changes and save the scope to a tag,
        // so it can be retrieved if another scope is required
        if (isAttachedToWindow) {
            // The scope is registered as a listener so attach state changes, such as detaching,
            // can reach it.
            addOnAttachStateChangeListener(newScope)
            setTag(R.id.COMMON_VIEW_COROUTINE_SCOPE_TAG, newScope)
        } else {
            // A detached view gets an already cancelled scope that is not cached, so coroutines
            // launched in it never run.
            newScope.cancel()
        }

        // Callers must not assume the scope is active; check before relying on it off-window.
        return newScope
    }
