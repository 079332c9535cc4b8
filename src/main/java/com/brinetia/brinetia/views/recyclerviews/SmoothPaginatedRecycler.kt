package com.brinetia.brinetia.views.recyclerviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.video.BrinetiaVideoView
import com.brinetia.brinetia.views.Shrinkable

import kotlin.math.abs

/**
 * Paginated recycler whose horizontal mode reverses the usual split. Once a drag after a
 * finger-down passes the system touch slop, horizontal drags are left to the children and vertical
 * ones are taken by this view, and that choice holds until the next down. In VERTICAL_TYPE mode,
 * interception goes straight to the parent class. Lifting a finger on this view pauses the
 * attached video view and calls forceCancel on the attached Shrinkable; each is skipped when
 * unset.
 */
open class SmoothPaginatedRecycler : PaginatedRecycler {

    private var shrinkView: Shrinkable? = null
    private var videoView: BrinetiaVideoView? = null
    
    private var stayHor: Boolean = false
    private var stayVert: Boolean = false
    private var mTouchSlop: Int = 0
    private var mPrevX: Float = 0f
    private var mPrevY: Float = 0f

    /**
     * Either HORIZONTAL_TYPE or VERTICAL_TYPE, read on every intercepted event, so a change takes
     * effect at the next event.
     */
    private var scrollType = HORIZONTAL_TYPE //Default value

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val vc: ViewConfiguration = ViewConfiguration.get(context)
        mTouchSlop = vc.scaledTouchSlop
        setScrollingTouchSlop(TOUCH_SLOP_PAGING)
    }

    fun setScrollType(scrollType: Int) {
        this.scrollType = scrollType
    }

    fun setShrinkView(shrinkView: Shrinkable) {
        this.shrinkView = shrinkView
    }

    fun setVideoView(videoView: BrinetiaVideoView) {
        this.videoView = videoView
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if(this.scrollType == VERTICAL_TYPE) {
            return super.onInterceptTouchEvent(e)
        }
        if (e?.action == MotionEvent.ACTION_DOWN) {
            mPrevX = e.x
            mPrevY = e.y
            stayHor = false
            stayVert = false
            stopScroll()
        } else if (e?.action == MotionEvent.ACTION_MOVE) {
            val newX: Float = e.x
            val newY: Float = e.y
            // dx and dy are measured from the down point, because the previous coordinates are
            // only stored on ACTION_DOWN.
            val dx = abs(newX - mPrevX)
            val dy = abs(newY - mPrevY)
            if (stayHor) return false
            if (stayVert) return true
            // Moves that pass neither test, such as dx 5 and dy 5 with a slop of 8, fall through
            // to the parent's interception.
            if (dx > mTouchSlop && dx > dy) {
                stayHor = true
                return false
            } else if (dy > mTouchSlop && dy > dx) {
                stayVert = true
                return true
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        //Cancel the possibility for recycler to animate
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_UP) {
            videoView?.pause()
            shrinkView?.forceCancel()
        }
        return super.onTouchEvent(event)
    }


    companion object {
        const val HORIZONTAL_TYPE = 0
        const val VERTICAL_TYPE = 1
    }
}
