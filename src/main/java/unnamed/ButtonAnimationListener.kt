/*
 * Applies a shrinkable button's animations from a ValueAnimator; the mode fixed at construction
 * decides whether each animated value resizes the button or tints its snapshot view.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import kotlin.math.roundToInt

class ButtonAnimationListener(private val button: ShrinkableBrinetiaButton, private val mode: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // mode 0 scales the button around its centre, any other mode darkens its snapshot
        when (mode) {
            0 -> {
                button.pressScale = animator.animatedValue as Float
                val params = button.layoutParams
                params.width = (button.originalWidth * button.pressScale).toInt()
                params.height = (button.originalHeight * button.pressScale).toInt()
                // Half the lost size goes onto each opposite margin so the button shrinks toward
                // its centre; e.g. original width 200 at scale 0.9 gives width 180, diff 20,
                // adding 10 to left and right margins.
                val widthDiff = button.originalWidth - params.width
                val heightDiff = button.originalHeight - params.height
                if (params is ViewGroup.MarginLayoutParams) {
                    params.leftMargin = button.marginLeft + widthDiff / 2
                    params.rightMargin = button.marginRight + widthDiff / 2
                    params.topMargin = button.marginTop + heightDiff / 2
                    params.bottomMargin = button.marginBottom + heightDiff / 2
                }
                button.layoutParams = params
            }
            else -> {
                button.releaseScale = animator.animatedValue as Float
                // Maps the release value linearly onto a grey level: 1.0 gives 255, leaving the
                // snapshot unchanged under MULTIPLY, while 0.94 gives 0, fully black.
                val shade: Int = ((button.releaseScale + 1f - 1.94f) * 255 / 0.059999943f).roundToInt()
                val filter = PorterDuffColorFilter(Color.argb(255, shade, shade, shade), PorterDuff.Mode.MULTIPLY)
                button.snapshotView.colorFilter = filter
            }
        }
    }
}
