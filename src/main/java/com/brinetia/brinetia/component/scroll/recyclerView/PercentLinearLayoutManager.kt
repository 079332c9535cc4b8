/*
 * A LinearLayoutManager, horizontal by default, that sizes each child to percent of the available
 * length along the scrolling axis and leaves the other axis as given. All three
 * generateLayoutParams paths pass their params through applyPercentSize.
 */
package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DisplayUtils
import androidx.annotation.Keep

@Keep
class PercentLinearLayoutManager : LinearLayoutManager {

    /**
     * A fraction of the available length; a change applies only to params made afterwards.
     */
    var percent = 0.97f
    private lateinit var context: Context

    constructor(context: Context) : super(context, HORIZONTAL, false) {
        this.context = context
    }

    /**
     * RecyclerView uses this signature to build a layout manager named in XML, and the orientation
     * comes from the attributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.context = context
    }

    companion object {}

    /**
     * Any size other than MATCH_PARENT is replaced, not scaled. WRAP_CONTENT or a fixed size
     * becomes a fraction of the layout manager's own width or height, which is 0 before a
     * RecyclerView is attached. toInt truncates, so a horizontal MATCH_PARENT on a 1080-pixel
     * screen with no padding gives 1047.
     */
    private fun applyPercentSize(params: RecyclerView.LayoutParams) {
        when(orientation) {
            VERTICAL -> {
                // MATCH_PARENT uses the screen height, otherwise the height; the top and bottom
                // padding are subtracted before scaling. E.g. (2000 - 100) * 0.97 = 1843.
                params.height = (((if (params.height == ViewGroup.LayoutParams.MATCH_PARENT)
                    DisplayUtils.getScreenHeight(context)
                else height)
                        - paddingTop - paddingBottom) * percent).toInt()
            }
            HORIZONTAL -> {
                // Both branches subtract the start and end padding, each 0 while no RecyclerView
                // is attached.
                params.width = ((if (params.width == ViewGroup.LayoutParams.MATCH_PARENT)
                    DisplayUtils.getScreenWidth(context) - paddingStart - paddingEnd
                else width - paddingStart - paddingEnd) * percent).toInt()
            }
        }
    }



    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        with(RecyclerView.LayoutParams(c, attrs)) {
            applyPercentSize(this)
            return this
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        with (super.generateDefaultLayoutParams()) {
            applyPercentSize(this)
            return this
        }
    }

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        with(super.generateLayoutParams(layoutParams)) {
            applyPercentSize(this)
            return this
        }
    }

}
