/*
 * A RecyclerView row holding a loading image that can spin or be hidden, with a theme-resolved
 * background.
 */
package unnamed

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import androidx.annotation.Keep

@Keep
open class LoadingViewHolder(
    val view: View,
    color: Int
) : RecyclerView.ViewHolder(view) {
    val loadImage: ImageView

    init {
        // The inflated layout must contain a view with id load.
        loadImage = itemView.findViewById(R.id.load)
        // color goes through ThemeResources.resolveThemeData with the row's context before
        // becoming the background.
        itemView.setBackgroundColor(
            ThemeResources.resolveThemeData(color, (itemView.context))
        )
    }

    fun startRotation() {
        val rotate = AnimationUtils.loadAnimation(itemView.context, R.anim.rotate)
        // Linear interpolation keeps the spin at one steady speed.
        rotate.interpolator = LinearInterpolator()
        loadImage.startAnimation(rotate)
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadImage.visibility = View.VISIBLE
        } else {
            // GONE also frees the image's layout space, unlike INVISIBLE.
            loadImage.visibility = View.GONE
        }
    }
}
