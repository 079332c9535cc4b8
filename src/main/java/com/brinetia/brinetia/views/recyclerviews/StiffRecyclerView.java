/*
 * Replaces each fling with one of fixed speed, and on touch-down passes
 * AvatarActivity.getCenterPosition to the setCurrView of both AvatarActivity and AvatarFragment.
 * fling sets each axis to 80% of the max fling velocity in the input's direction, or to zero below
 * 5% of it. The touch hook acts only when the layout manager is a LinearLayoutManager.
 */
package com.brinetia.brinetia.views.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.avatars.AvatarActivity;
import com.brinetia.brinetia.avatars.AvatarFragment;

public class StiffRecyclerView extends RecyclerView {

    public StiffRecyclerView(Context context) {
        super(context);
    }

    public StiffRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StiffRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        //Every fling runs at 80% of the max velocity; very small flings are dropped.
        double xRter = Math.abs((double) velocityX / (double) getMaxFlingVelocity());
        double yRter = Math.abs((double) velocityY / (double) getMaxFlingVelocity());

        // Example with a max of 8000: an input of 3000 gives 0.8*8000*1 = 6400, -3000 gives -6400,
        // and 0 gives 0 because signum(0) is 0.
        int maxFlingVelocity = (int) (0.8 * getMaxFlingVelocity() * Math.signum((double) velocityX));
        int max = (int) (0.8 * getMaxFlingVelocity() * Math.signum((double) velocityY));

        // With a max of 8000, any speed under 400 in magnitude is zeroed; for example, 300 gives a
        // ratio of 0.0375.
        if (xRter < 0.05)
            maxFlingVelocity = 0;

        if (yRter < 0.05)
            max = 0;

        return super.fling(maxFlingVelocity, max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            LayoutManager m = getLayoutManager();
            if (m instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) m;

                AvatarActivity.setCurrView(AvatarActivity.getCenterPosition(getContext(), lm));
                AvatarFragment.setCurrView(AvatarActivity.getCenterPosition(getContext(), lm));
            }
        }

        return super.onTouchEvent(e);
    }
}
