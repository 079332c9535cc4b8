/*
 * Makes a vertical layout that scrolls away its header while a nested child scrolls, so the views
 * below it stay in place under the top edge. Drags the child does not take first go through
 * onNestedPreScroll, which moves this layout between 0 and maxScrollY before the child gets any of
 * the drag. Flings from the child go to onNestedFling: it picks a direction and whether the child
 * should keep the fling. computeFlingDuration times the move, and animateScroll runs a shared
 * ValueAnimator that snaps the scroll to the header height or back to 0. Every route ends in the
 * clamped scrollTo, and a new touch-down cancels any running snap.
 */
package com.brinetia.brinetia.component.scroll.scrollView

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
import kotlin.math.abs

open class StickyNavLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    NestedScrollingParent {
    protected var mViewPager: ViewPager? = null
    private var stickyView : View? = null
    private var headerView : View? = null
    /**
     * Upper scroll bound used by scrollTo; onSizeChanged sets it to the header's measured height.
     */
    private var maxScrollY = 0
    private var scrollAnimator : ValueAnimator? = null
    private var lastScrollY = 0
    /**
     * When false, nested pre-scrolls and flings are ignored, so only the child scrolls.
     */
    var scrollable = true

    private val overScroller =  OverScroller(context)
    /**
     * Used only to compute fling distances and durations; it never moves the view itself.
     */
    private val scroller = Scroller(context)

    init {
        orientation = VERTICAL
    }

    /**
     * A velocity of zero or more snaps to the header height, collapsing the header. A negative
     * velocity snaps back to 0 unless consume says the child still has enough content above to use
     * up the fling.
     */
    private fun animateScroll(yVelocity : Float, duration : Int, consume : Boolean){
        if(duration == 0){
            return
        }

        val currenScroll = scrollY
        val target = (headerView?.height ?: 0)

        // The animator is created once and reused; cancelling it before a new start makes the new
        // range begin from the current scrollY.
        if(scrollAnimator == null){
            scrollAnimator = ValueAnimator()
            scrollAnimator?.interpolator = DecelerateInterpolator()
            scrollAnimator?.addUpdateListener { animator -> updateScrollOnAnimation(this, animator) }
        } else {
            scrollAnimator?.cancel()
        }

        // Capped at 1000 ms, so very slow flings still finish within a second.
        scrollAnimator?.duration = Math.min(duration, 1000).toLong()
        if(yVelocity >= 0){
            scrollAnimator?.setIntValues(currenScroll, target)
            scrollAnimator?.start()
        }
        else{
            if (!consume){
                scrollAnimator?.setIntValues(currenScroll, 0)
                scrollAnimator?.start()
            }
        }
    }

    /**
     * Runs a throwaway fling from scrollY to get its natural duration and travel, then scales that
     * duration by the share of travel actually needed. Example: duration 800, travel 2000, header
     * 300, scrollY 100, positive velocity gives 800*200/2000 = 80. Integer division can give 0,
     * and animateScroll then does nothing.
     */
    private fun computeFlingDuration(yVelocity : Float) : Int {
        scroller.fling(
            0,
            scrollY,
            0,
            yVelocity.toInt(),
            0,
            0,
            Int.MIN_VALUE,
            Int.MAX_VALUE)

        val distance = abs(scrollY - scroller.finalY).let {
            // A travel of 0 becomes 1 so the division below cannot divide by zero.
            if(it == 0) 1 else it
        }

        // For a negative velocity the distance left is scrollY itself, the way back to 0.
        var scrollDistance = scrollY
        if(yVelocity > 0){
            scrollDistance = abs((headerView?.height ?: 0) - scrollY)
        }

        return scroller.duration * scrollDistance / distance
    }

    /**
     * Each frame in which overScroller is still running, its current Y is applied through the
     * clamped scrollTo, and the invalidate asks for another frame.
     */
    override fun computeScroll() {
        if(overScroller.computeScrollOffset()){
            scrollTo(0, overScroller.currY)
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN){
            // A new touch stops a running snap; the event still goes to super, so this does not
            // intercept by itself.
            scrollAnimator?.cancel()
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures the first child with UNSPECIFIED height so it takes its natural height; the
        // layout needs at least one child here.
        getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        // Own height is header + sticky view + ViewPager, which can be taller than the visible
        // area by the header's height, leaving room to scroll the header out.
        val totalHeight = (headerView?.measuredHeight ?: 0) +
                (stickyView?.measuredHeight ?:  0) + (mViewPager?.measuredHeight ?: 0)
        setMeasuredDimension(measuredWidth, totalHeight)
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if(!scrollable){
            return false
        }

        var consume = consumed

        if(target is RecyclerView && velocityY < 0){
            // With no visible row there is nothing to measure, so no snap is started.
            val child = target.getChildAt(0) ?: return false
            val childAdapterPosition = target.getChildAdapterPosition(child)
            val itemHeight = child.height
            // Estimates how far the list has scrolled, assuming all rows share the first row's
            // height. Example: position 3, height 200, child.y -50 gives 650.
            val top = -child.y.toInt()

            // Starting far from both bounds with no limits makes startY - finalY the full travel
            // of an upward fling.
            scroller.fling(
                0,
                1073741823,
                0,
                velocityY.toInt(),
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE)

            // True when the list has scrolled further than the fling would travel, so the list
            // uses up the fling and the header stays hidden.
            consume = childAdapterPosition *itemHeight + top > scroller.startY - scroller.finalY
        }

        if(target is NestedScrollView && velocityY < 0){
            scroller.fling(
                0,
                1073741823,
                0,
                velocityY.toInt(),
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE)
            consume = target.scrollY > scroller.startY - scroller.finalY
        }

        val duration = computeFlingDuration(velocityY)
        animateScroll(velocityY, duration, consume)
        return true
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Returning false lets the child fling first; this layout reacts afterwards in
        // onNestedFling.
        return false
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if(!scrollable){
            return
        }

        // Scrolling up collapses the header until maxScrollY. Scrolling down brings it back only
        // once the child is at its top.
        val shouldScroll = dy > 0 && scrollY < maxScrollY
        val shouldRecover = dy < 0 && scrollY >= 0 && !target.canScrollVertically(-1)
        if(shouldScroll || shouldRecover){
            scrollBy(0, dy)
            // Reports all of dy as consumed even when scrollTo clamps it. Example: scrollY 290,
            // max 300, dy 40 moves 10 but the child gets none of it.
            consumed[1] = dy
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maxScrollY = headerView?.measuredHeight ?: 0
    }

    override fun scrollTo(xPos: Int, yPos: Int) {
        //possibly jiggle the yPos to honor boundaries
        var y = yPos
        // Keeps every scroll path (scrollBy, animator, overScroller) inside 0..maxScrollY.
        if(y < 0){
            y = 0
        }
        if(y > maxScrollY){
            y = maxScrollY
        }

        if(y != scrollY || y == 0){
            lastScrollY = scrollY
            super.scrollTo(xPos, y)
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int) {
    }

    override fun getNestedScrollAxes(): Int {
        return 0
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts every nested scroll from any child on any axis, so all pre-scrolls and flings
        // reach this layout.
        return true
    }

    override fun onStopNestedScroll(target: View) {
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
    }

    companion object{
        /**
         * Applies each animated frame. On the first frame, a scrollY more than 30 px from the
         * start value cancels the snap instead of jumping.
         */
        private fun updateScrollOnAnimation(layout : StickyNavLayout, animator : ValueAnimator){
            if(animator.animatedValue is Int){
                val value = animator.animatedValue as Int
                val animatedFraction = animator.animatedFraction

                if(abs(layout.scrollY - value) > 30 && animatedFraction == 0f){
                    layout.scrollAnimator?.cancel()
                }
                else{
                    layout.scrollTo(0, value)
                }
            }
        }
    }
}
