/*
 * Lays out a horizontal row of circle images, one per configured dot, with the dot at the chosen
 * index drawn larger and in the active tint. The constructor reads colors, sizes, spacing and
 * count from styled attributes, and setUpDots rebuilds every child from those values.
 */
package com.brinetia.brinetia.component.drawable.dots

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.ResourceIds
import androidx.annotation.Keep
import unnamed.ThemeResources.resolveTintedDrawable

@Keep
class DotCount(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    private var activeColor = 0

    private var activeSize = 0
    private var dotSpacing = 0

    private var inactiveColor = 0

    private var inactiveSize = 0

    private var dotCount = 0

    init {
        orientation = HORIZONTAL
        setUpDots(0)

        // Indices into the styleable array are 0 active color, 1 inactive color, 2 count, 3
        // spacing, 4 active size and 5 inactive size, and each missing attribute falls back to 0.
        var t = this.context.theme.obtainStyledAttributes(
            attributeSet,
            ResourceIds.StyleableAttrs.secondAttrs,
            0, 0
        )
        try {
            activeColor = t.getColor(0, 0)
            activeSize = t.getDimensionPixelSize(
                4, 0
            )
            inactiveColor = t.getColor(1, 0)
            inactiveSize = t.getDimensionPixelSize(
                5, 0
            )
            dotSpacing = t.getDimensionPixelSize(
                3, 0
            )
            dotCount = t.getInteger(2, 0)
        } finally {
            t.recycle()
        }

    }

    /**
     * Every call discards all children and recreates each dot; an activeIndex outside 0 until
     * dotCount leaves every dot inactive.
     */
    fun setUpDots(activeIndex: Int) {
        removeAllViews()
        val halfSpacing = dotSpacing / 2
        val activeInactiveSizeDiff = activeSize - inactiveSize
        val sizeDiffHalved = activeInactiveSizeDiff / 2
        // Active padding shrinks by half the size difference, so each slot is about inactiveSize
        // plus dotSpacing wide and the larger dot does not shift its neighbours. For example,
        // spacing 8, active 12 and inactive 8 give padding 2 and width 16 for the active dot, and
        // padding 4 and width 16 for the others.
        val gravityImageFixSize = halfSpacing - sizeDiffHalved

        val padded = gravityImageFixSize * 2

        for (i in 0 until dotCount) {
            val current = ImageView(context)
            // Adding the view first lets the LinearLayout supply its own layout params, which the
            // cast below relies on.
            addView(current)
            setVerticalGravity(Gravity.CENTER_VERTICAL)

            val lp = current.layoutParams as ViewGroup.MarginLayoutParams
            if (i == activeIndex) {
                lp.height = activeSize
                lp.width = activeSize + padded
                current.setPaddingRelative(
                    gravityImageFixSize, 0, gravityImageFixSize, 0
                )
                current.setImageDrawable(
                    context.resolveTintedDrawable(
                        R.drawable.circle_blank,
                        activeColor
                    )
                )
            } else {
                lp.height = inactiveSize
                lp.width = inactiveSize + halfSpacing * 2
                current.setPaddingRelative(
                    halfSpacing,
                    0,
                    halfSpacing,
                    0
                )
                current.setImageDrawable(
                    context.resolveTintedDrawable(
                        R.drawable.circle_blank, inactiveColor
                    )
                )
            }

            current.layoutParams = lp

        }
    }
}
