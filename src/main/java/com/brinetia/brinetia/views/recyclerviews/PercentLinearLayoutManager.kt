/*
 * Layout manager that sizes each child along its scroll axis to a fraction of the available space,
 * given by ratio and defaulting to NEARLY_FULL. All three layout-params factories pass the
 * parent's params through scaledLayoutParams, so a ratio set with setRatio only affects params
 * generated after the call.
 */
package com.brinetia.brinetia.views.recyclerviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.utils.ScreenUtils

class PercentLinearLayoutManager : LinearLayoutManager {

    private var context: Context? = null
    private var ratio = NEARLY_FULL

    /**
     * The space inside this manager's padding, used for children whose size on the scroll axis is
     * not MATCH_PARENT.
     */
    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd
    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom
    /**
     * Screen size minus this manager's padding, taken from ScreenUtils with the stored context and
     * used for MATCH_PARENT children.
     */
    private val phoneWidth: Int
        get() = ScreenUtils.getScreenWidthPixels(context) - paddingStart - paddingEnd
    private val phoneHeight: Int
        get() = ScreenUtils.getScreenHeightPixels(context) - paddingTop - paddingBottom

    @JvmOverloads
    constructor(
            context: Context?,
            orientation: Int = VERTICAL,
            reverseLayout: Boolean = false
    ) : super(context, orientation, reverseLayout) {
        this.context = context
    }

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = super.generateDefaultLayoutParams()
        return scaledLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(c, attrs)
        return scaledLayoutParams(layoutParams)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        return scaledLayoutParams(layoutParams)
    }

    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            // For a vertical list 1000 px tall with no padding and ratio 0.97, a wrap_content
            // child gets height 970, since toInt truncates the product. The cross-axis size is
            // left unchanged.
            VERTICAL -> layoutParams.height = ((if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) verticalSpace else phoneHeight) * ratio).toInt()
            HORIZONTAL -> layoutParams.width = ((if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) horizontalSpace else phoneWidth) * ratio).toInt()
        }
        return layoutParams
    }

    companion object {
        const val NEARLY_FULL = 0.97f
        const val FULL = 1f
    }
}
