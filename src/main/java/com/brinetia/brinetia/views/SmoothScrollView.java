/*
 * A ScrollView that, in its default horizontal type, stops intercepting a gesture once the finger
 * moves sideways past touch slop, so children keep horizontal swipes. In vertical type,
 * interception is left to ScrollView. On ACTION_UP it also pauses an attached video and cancels
 * the press on an attached shrink view.
 */
package com.brinetia.brinetia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.brinetia.brinetia.video.BrinetiaVideoView;

public class SmoothScrollView extends ScrollView {
    public static final int HORIZONTAL_TYPE = 0;
    public static final int VERTICAL_TYPE = 1;

    private float mPrevX;
    private boolean stayHor;
    private int mTouchSlop;
    /**
     * 0 is HORIZONTAL_TYPE, so the sideways check is on until setScrollType changes it.
     */
    private int scrollType = 0;
    private ShrinkableRelativeLayout shrinkView;
    private BrinetiaVideoView videoView;

    public SmoothScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(scrollType == VERTICAL_TYPE) return super.onInterceptTouchEvent(event);
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                // Each new gesture starts undecided.
                stayHor = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mPrevX);
                // Once a gesture is judged horizontal, it stays with the child for the rest of the
                // gesture, even if later moves are vertical.
                if(stayHor)return false;
                // With a slop of 16 px, moving from x 100 to 120 gives dx 20 and marks the gesture
                // horizontal. Below the slop, ScrollView decides, so vertical drags still scroll.
                if(dx > mTouchSlop){
                    stayHor = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This sees only events the scroll view handles itself, such as those after it intercepts
        // a drag.
        if(ev.getAction() == MotionEvent.ACTION_UP) {
            if(videoView != null) videoView.pause();
            if(shrinkView != null) shrinkView.forceCancel();
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollType(int newScrollType) {
        this.scrollType = newScrollType;
    }

    public void setShrinkView(ShrinkableRelativeLayout shrinkView) {
        this.shrinkView = shrinkView;
    }

    public void setVideoView(BrinetiaVideoView videoView) {
        this.videoView = videoView;
    }
}
