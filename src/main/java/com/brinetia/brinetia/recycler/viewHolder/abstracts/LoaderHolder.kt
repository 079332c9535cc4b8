/*
 * A loading-spinner row whose background comes from a theme color attribute at construction.
 * onBind starts a rotation animation on the spinner, and switchOn shows or hides it.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor

open class LoaderHolder(private val view: View, @AttrRes color: Int): RecyclerView.ViewHolder(view) {

    protected val spinView: ImageView = view.findViewById(R.id.load)

    init {
        view.setBackgroundColor(view.context.getAttrColor(color))
    }

    open fun onBind() {
        val rotation = AnimationUtils.loadAnimation(view.context, R.anim.rotate)
        // The linear interpolator keeps the spin at an even speed.
        rotation.interpolator = LinearInterpolator()
        spinView.startAnimation(rotation)
    }

    open fun switchOn(on: Boolean) {
        if (on) {
            spinView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
            spinView.visibility = View.GONE
        }
    }
}
