/*
 * Holds a loader row for a recycler list: the row background comes from a theme color attribute,
 * onBind spins the spinner image with a steady linear rotation, and switchOn shows or hides it.
 */
package com.brinetia.brinetia.pagination

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor

open class LoaderHolder(private val view: View, @AttrRes color: Int) : RecyclerView.ViewHolder(view) {

    protected val spinView: ImageView = view.findViewById(R.id.load)

    init {
        val context = view.context
        view.setBackgroundColor(context.getAttrColor(color))
    }

    open fun onBind() {
        val rotation = AnimationUtils.loadAnimation(view.context, R.anim.rotate)
        rotation.interpolator = LinearInterpolator()
        spinView.startAnimation(rotation)
    }

    open fun switchOn(turnOn: Boolean) {
        when(turnOn) {
            // Only false hides the spinner; GONE also frees its layout space, unlike INVISIBLE.
            false -> spinView.visibility = View.GONE
            else -> spinView.visibility = View.VISIBLE
        }
    }

}
