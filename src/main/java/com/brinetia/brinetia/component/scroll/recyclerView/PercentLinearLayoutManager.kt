package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.u
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DisplayUtils
import androidx.annotation.Keep

/**
 * Children's layout params are rewritten to percent of the extent along the orientation. The other
 * dimension is left as is.
 */
@Keep
class PercentLinearLayoutManager : LinearLayoutManager {

    private var percent = 0.97f
    private lateinit var context: Context

    /**
     * Orientation 0 is HORIZONTAL in LinearLayoutManager.
     */
    constructor(context: Context) : super(0) {
        this.context = context
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.context = context
    }

    companion object {}

    private fun applyPercentSize(params: RecyclerView.LayoutParams) {
        when(mOrientation) {
            VERTICAL -> {
                // MATCH_PARENT uses the screen height, otherwise d; C() and z() are subtracted
                // before scaling. E.g. (2000 - 100) * 0.97 = 1843.
                params.height = (((if (params.height == ViewGroup.LayoutParams.MATCH_PARENT)
                    DisplayUtils.getScreenHeight(context)
                else d)
                        - C() - z()) * percent).toInt()
            }
            HORIZONTAL -> {
                // Both branches subtract two values from u on the RecyclerView, each 0 while
                // mRecyclerView is null.
                params.width = ((if (params.width == ViewGroup.LayoutParams.MATCH_PARENT)
                    DisplayUtils.getScreenWidth(context) - (mRecyclerView?.let { u.v(it) } ?: 0) - (mRecyclerView?.let { u.u(it) } ?: 0)
                else d - (mRecyclerView?.let { u.v(it) } ?: 0) - (mRecyclerView?.let { u.u(it) } ?: 0)) * percent).toInt()
            }
        }
    }



    /**
     * All three params factories apply the same percent sizing.
     */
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
