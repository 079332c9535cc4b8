/*
 * Lets a horizontal list give horizontal drags to its children, and ignores weak flings and
 * programmatic smooth scrolls. In horizontal mode, onInterceptTouchEvent records x on ACTION_DOWN.
 * Once a move passes the system touch slop, it stops intercepting for the rest of that gesture.
 * Vertical mode keeps RecyclerView's default interception.
 */
package com.brinetia.brinetia.views.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.utils.ScreenUtils;

public class SmoothRecyclerView extends RecyclerView {
    public static final int HORIZONTAL_TYPE = 0;
    public static final int VERTICAL_TYPE = 1;

    private int scrollType = HORIZONTAL_TYPE;

    private float mPrevX;
    private int mTouchSlop;
    private boolean stayHor;

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // System touch slop in pixels; onInterceptTouchEvent compares horizontal travel against
        // it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setScrollingTouchSlop(TOUCH_SLOP_PAGING);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        int pixels = ScreenUtils.getPixels(getContext(), 200);
        // If neither velocity exceeds the ScreenUtils threshold for 200, this returns false
        // without flinging; the && short-circuits, so super.fling runs only above it.
        return (Math.abs(velocityY) > pixels || Math.abs(velocityX) > pixels) && super.fling(velocityX, velocityY);
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        //Smooth scrolling is intentionally disabled for this view.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (scrollType == VERTICAL_TYPE)
            return super.onInterceptTouchEvent(ev);

        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = ev.getX();
                stayHor = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // Once stayHor is set, every later move returns false until the next ACTION_DOWN
                // clears it.
                if (stayHor) {
                    return false;
                }
                if (xDiff > mTouchSlop) {
                    stayHor = true;
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        return super.onTouchEvent(e);
    }

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
    }
}
