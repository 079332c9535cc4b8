/*
 * Routes ValueAnimator ticks to one of four updates picked by mode: moving the toggle circle's X,
 * recolouring the circle, recolouring the background, or rewriting a TextView with a formatted
 * number. The three untyped slots are cast differently per mode, so each constructor must fill
 * them in the order its mode reads them. Drawable changes go through the dialog's toggleDrawable
 * and are followed by invalidateDrawable so the views redraw.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.dialog.permission.CombinedPermissionsDialog

class PermissionAnimationUpdater private constructor(val mode: Int, val primary: Any?, val secondary: Any?, val tertiary: Any?) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Puts toggle, dialog and second image into slots in that order; mode values outside 0 to 2
     * route to the text branch.
     */
    constructor(toggle: ImageView?, fragment: CombinedPermissionsDialog, test: ImageView?, mode : Int) : this(mode, toggle, fragment, test)

    /**
     * Always mode 3 with an operation other than "+", so instances built here show the
     * controller.calculateValue result.
     */
    constructor(controller: PermissionDialogController, textView: TextView) : this(3, "", textView, controller)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // 0: 원 위치, 1: 원 색상, 2: 배경 색상, 그 외: 숫자 텍스트
        when (mode) {
            0 -> {
                val toggle = primary as ImageView?
                val fragment = secondary as CombinedPermissionsDialog
                val test = tertiary as ImageView?
                val currentValue = animation.animatedValue as Float

                // Each non-null view invalidates toggleDrawable after circleX takes the animated
                // Float; a null view is skipped.
                toggle?.let {
                    val toggle = fragment.toggleDrawable
                    toggle.circleX = currentValue
                    it.invalidateDrawable(toggle)
                }
                test?.let {
                    val test = fragment.toggleDrawable
                    test.circleX = currentValue
                    it.invalidateDrawable(test)
                }
            }
            1 -> {
                // Unlike modes 0 and 2, both views are non-null casts here, so neither may be
                // null.
                val background = primary as ImageView
                val fragment = secondary as CombinedPermissionsDialog
                val toggle = tertiary as ImageView
                val circleColor = animation.animatedValue as Int

                val drawable = fragment.toggleDrawable

                drawable.circleColor = circleColor
                background.invalidateDrawable(drawable)

                val toggleDrawable = fragment.toggleDrawable
                toggleDrawable.circleColor = circleColor
                toggle.invalidateDrawable(toggleDrawable)
            }
            2 -> {
                val background = primary as ImageView?
                val fragment = secondary as CombinedPermissionsDialog
                val toggle = tertiary as ImageView?
                val backgroundColor = animation.animatedValue as Int

                background?.let {
                    val background = fragment.toggleDrawable
                    background.backgroundColor = backgroundColor
                    it.invalidateDrawable(background)
                }

                toggle?.let {
                    val toggle = fragment.toggleDrawable
                    toggle.backgroundColor = backgroundColor
                    it.invalidateDrawable(toggle)
                }
            }
            else -> {
                // Controller sits in tertiary and the TextView in secondary, matching the second
                // constructor's argument order.
                val operation = primary as String
                val controller = tertiary as PermissionDialogController
                val textView = secondary as TextView

                // A "+" operation places the formatted raw value into the plus_string placeholder;
                // a non-Int animated value counts as 0.
                if ("+" == operation) {
                    textView.text = SpannableTextUtils.replaceDefaultPlaceholder(
                        controller.context.getString(R.string.plus_string),
                        NumberFormatter.formatNumber((animation.animatedValue as? Int) ?: 0)
                    )
                } else {
                    // Other operations show calculateValue(value, false) formatted, again treating
                    // a non-Int value as 0.
                    textView.text = NumberFormatter.formatNumber(
                        controller.calculateValue((animation.animatedValue as? Int) ?: 0, false)
                    )
                }
            }
        }
    }
}
