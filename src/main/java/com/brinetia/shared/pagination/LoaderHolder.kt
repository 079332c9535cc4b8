/*
 * Row holder for a loading indicator: it sets the row background from the given resource once,
 * starts a spinning animation on its image at each bind, and shows or hides that image on request.
 */
package com.brinetia.shared.pagination

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.brinetia.shared.R

open class LoaderHolder(private val view: View, color: Int): RecyclerView.ViewHolder(view) {
    protected val spinView: ImageView = view.findViewById(R.id.load)

    init {
        view.setBackgroundResource(color)
    }

    open fun onBind() {
        val rotation =
            AnimationUtils.loadAnimation(view.context, R.anim.rotate)
        // A linear interpolator makes the rotation turn at an even speed, with no easing at the
        // ends.
        rotation.interpolator = LinearInterpolator()
        spinView.startAnimation(rotation)
    }

    open fun switchOn(on: Boolean){
        spinView.visibility = if(on) View.VISIBLE else View.GONE
    }

}
