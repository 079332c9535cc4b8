package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.utils.ScreenUtils

/**
 * On a game details page or sheet opened after time tracking failed, adds the bubble that points at
 * the install button (above button_background; a tap hides it) and returns it, for the button to
 * hide once the game is launched. Returns null when the screen was not opened that way.
 */
fun initTutHelper(root: View, fromTimeTrackingFailure: Boolean): View? {
    if (!fromTimeTrackingFailure) return null
    val parent = root as ViewGroup
    val context = root.context
    val popover = LayoutInflater.from(context).inflate(R.layout.dialog_rectangle_bubble, parent, false)
    parent.addView(popover)
    val params = popover.layoutParams as ConstraintLayout.LayoutParams
    params.setMargins(
        ScreenUtils.getPixels(context, 11),
        ScreenUtils.getPixels(context, 13),
        ScreenUtils.getPixels(context, 13),
        0
    )
    params.bottomToTop = R.id.button_background
    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    popover.layoutParams = params
    popover.setOnClickListener { it.visibility = View.GONE }
    return popover
}
