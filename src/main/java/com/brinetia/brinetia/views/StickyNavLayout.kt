/*
 * Scrolls its own content vertically between 0 and the top view's height, acting as a
 * nested-scrolling parent so the top view slides out while the views below it stay on screen.
 * Scroll deltas from a child arrive in onNestedPreScroll, where this layout takes them first when
 * hiding the top view, or when showing it once the child is at its start. Flings are handled after
 * the child in onNestedFling. It estimates whether the child can absorb the fling, and if not, a
 * shared ValueAnimator moves the top view fully open or closed. All movement goes through the
 * clamped scrollTo, and a touch down cancels the animation.
 */
package com.brinetia.brinetia.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.OverScroller
import android.widget.Scroller
import androidx.core.view.NestedScrollingParent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

open class StickyNavLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), NestedScrollingParent {
    private var mTop: View? = null
    private var mNav: View? = null
    protected var mViewPager: ViewPager? = null
    /**
     * The distance the content may scroll, copied from the top view's measured height on each size
     * change, or 0 with no top view.
     */
    private var mTopViewHeight = 0
    private var mOverScroller: OverScroller
    private var mScroller: Scroller
    private var mOffsetAnimator: ValueAnimator? = null

    private var currY = 0
    private var prevY = 0

    /**
     * When false, nested pre-scrolls and flings are ignored and the top view stays put.
     */
    var scrollable = true;

    /**
     * Scales the Scroller's fling time to the part of the fling the top view needs. For a fling
     * landing 1000 px away in 2000 ms, with travel 250, the result is 2000 * 250 / 1000 = 500 ms.
     */
    private fun computeDuration(velocityY: Float): Int {
        mScroller.fling(0, scrollY, 0, velocityY.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        var distance = Math.abs(scrollY - mScroller.finalY)
        // A zero-length fling would divide by zero below.
        if (distance == 0) {
            distance = 1
        }
        var travel = scrollY
        // Positive velocity closes the top view, so travel is the distance left to its height;
        // otherwise it is the distance back to 0.
        if (velocityY > 0) {
            travel = Math.abs((mTop?.height ?: 0) - scrollY)
        }
        return mScroller.duration * travel / distance
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = getChildAt(0)
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val width = measuredWidth
        var height = 0
        height += mTop?.measuredHeight ?: 0
        height += mNav?.measuredHeight ?: 0
        height += mViewPager?.measuredHeight ?: 0
        // The height is the sum of the top, nav and pager heights, so the top view's height is the
        // extra that scrollTo lets the content move.
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mTopViewHeight = mTop?.measuredHeight ?: 0
    }


    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        if (!scrollable) return false
        var consumed = consumed
        // Negative velocity flings toward the list's start. The offset is estimated as item height
        // times first position plus how far that item is scrolled out, which assumes uniform
        // heights: 100, 5 and y -40 give 540.
        if (target is RecyclerView && velocityY < 0) {
            val recyclerView = target
            val child = recyclerView.getChildAt(0) ?: return false
            val firstVisibleItemPosition = recyclerView.getChildAdapterPosition(child)
            val childHeight = child.height
            val firstItemTop = -child.y.toInt()
            // Starting at Int.MAX_VALUE / 2 with open bounds leaves room both ways, so startY -
            // finalY is the unclamped fling distance.
            mScroller.fling(
                0,
                Int.MAX_VALUE / 2,
                0,
                velocityY.toInt(),
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE
            )
            // True when the list is further from its start than the fling travels, so it absorbs
            // the fling; offset 540 against distance 300 gives true.
            consumed =
                childHeight * firstVisibleItemPosition + firstItemTop > mScroller.startY - mScroller.finalY
        }
        if (target is NestedScrollView && velocityY < 0) {
            mScroller.fling(
                0,
                Int.MAX_VALUE / 2,
                0,
                velocityY.toInt(),
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE
            )
            val dy: Int = mScroller.startY - mScroller.finalY
            consumed = target.scrollY > dy
        }
        animateScroll(velocityY, computeDuration(velocityY), consumed)
        // Reports the fling as handled even when no animation starts.
        return true
    }

    private fun animateScroll(velocityY: Float, duration: Int, consumed: Boolean) {
        if (duration == 0) return
        val currentOffset = scrollY
        val topHeight = mTop?.height ?: 0
        // One animator is created lazily and reused, and later calls cancel the running one before
        // reconfiguring it.
        if (mOffsetAnimator == null) {
            mOffsetAnimator = ValueAnimator()
            mOffsetAnimator?.interpolator = DecelerateInterpolator()
            mOffsetAnimator?.addUpdateListener { animation ->
                val offset = animation.animatedValue as? Int
                if (offset == null) {
                    return@addUpdateListener
                }
                val progress = animation.getAnimatedFraction()
                // At fraction 0, an offset more than 30 px from the current position is treated as
                // stale and ends the animation instead of jumping.
                if (Math.abs(scrollY - offset) > 30 && progress == 0f) {
                    mOffsetAnimator?.cancel()
                } else {
                    scrollTo(0, offset)
                }
            }
        } else mOffsetAnimator?.cancel()

        // Cap the animation at one second.
        mOffsetAnimator?.setDuration(Math.min(duration, 1000).toLong())
        // Toward the start, the top view opens to 0 unless the child absorbs the fling; otherwise
        // it closes to its full height.
        if (velocityY < 0) {
            if (consumed) {
                return
            }
            mOffsetAnimator?.setIntValues(currentOffset, 0)
            mOffsetAnimator?.start()
            return
        }
        mOffsetAnimator?.setIntValues(currentOffset, topHeight)
        mOffsetAnimator?.start()
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (!scrollable) return;

        // This layout takes the scroll while the top view is partly shown and content moves up, or
        // when moving down once the child cannot scroll toward its start.
        val hiddenTop = dy > 0 && scrollY < mTopViewHeight
        val showTop = dy < 0 && scrollY >= 0 && !target.canScrollVertically(-1)
        if (hiddenTop || showTop) {
            scrollBy(0, dy)
            // The full dy is reported as consumed even if the clamp in scrollTo applied less.
            consumed[1] = dy
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        var scrollY = y
        // Every scroll, including scrollBy and the animator, is clamped to 0..mTopViewHeight.
        if (scrollY < 0) {
            scrollY = 0
        }
        if (scrollY > mTopViewHeight) {
            scrollY = mTopViewHeight
        }
        // Unchanged positions are skipped, except 0, which is always reapplied.
        if (scrollY != this.scrollY || scrollY == 0) {
            prevY = currY
            currY = this.scrollY
            super.scrollTo(x, scrollY)
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return true
    }

    override fun getNestedScrollAxes(): Int {
        return 0
    }

    override fun onStopNestedScroll(target: View) {
    }

    override fun computeScroll() {
        // Each frame applies the over-scroller's position through the clamp, and invalidate
        // requests the next frame.
        if (mOverScroller.computeScrollOffset()) {
            scrollTo(0, mOverScroller.currY)
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A new touch stops the animation so the finger takes over.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (mOffsetAnimator != null) {
                mOffsetAnimator!!.cancel()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    init {
        orientation = VERTICAL
        mOverScroller = OverScroller(context)
        mScroller = Scroller(context)
    }
}
