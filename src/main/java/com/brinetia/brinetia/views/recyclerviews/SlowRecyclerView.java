/*
 * Slows flings by dividing both velocities by an adjustable factor, and passes on programmatic
 * smooth scrolls only when the view's context is a BirthdayGenderActivity.
 */
package com.brinetia.brinetia.views.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.view.activity.signUp.BirthdayGenderActivity;

public class SlowRecyclerView extends RecyclerView {

    /**
     * Fling divisor; with 4, a 1000 px/s fling becomes 250 by integer division. Never set it to 0,
     * because fling divides by it.
     */
    private int factor = 4;

    public SlowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX/factor, velocityY/factor);
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {

        Context c = getContext();
        if (c != null) {

            //only scroll when it's necessary.
            if (c instanceof BirthdayGenderActivity)
                super.smoothScrollBy(dx, dy);
        }
    }

    public void setFactor(int factor) {
        this.factor = factor;
    }
}
