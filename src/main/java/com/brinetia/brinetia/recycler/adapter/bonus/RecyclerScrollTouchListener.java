/*
 * Touch listener for SmoothPaginatedRecycler that sets the recycler's scroll type as touches
 * arrive, with the constructor's scrollType picking the case. Types 0 and 6 switch to scroll type
 * 0 only when a finger goes down, while every other type sets scroll type 1 on each event. Each
 * case returns false, so the listener never consumes a touch and the view keeps its own handling.
 */
package com.brinetia.brinetia.recycler.adapter.bonus;

import android.view.MotionEvent;
import android.view.View;

import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScrollTouchListener implements View.OnTouchListener {
    public final int scrollType;
    public final SmoothPaginatedRecycler recycler;

    public RecyclerScrollTouchListener(SmoothPaginatedRecycler recycler, int scrollType) {
        this.scrollType = scrollType;
        this.recycler = recycler;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.scrollType) {
            case 0:
                SmoothPaginatedRecycler recyclerView = this.recycler;
                // checkNotNullParameter throws if the listener was built with a null recycler,
                // before any event is read.
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                // Cases 0 and 6 react only to ACTION_DOWN and then set scroll type 0;
                // other actions are ignored.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                recyclerView.setScrollType(0);
                return false;
            // Types 1 to 5 and the default behave the same: any action, including move and up,
            // sets scroll type 1, so a touch sequence seen by such a listener keeps re-applying 1
            // throughout.
            case 1:
                SmoothPaginatedRecycler recyclerView2 = this.recycler;
                Intrinsics.checkNotNullParameter(recyclerView2, "$recyclerView");
                recyclerView2.setScrollType(1);
                return false;
            case 2:
                SmoothPaginatedRecycler recyclerView3 = this.recycler;
                Intrinsics.checkNotNullParameter(recyclerView3, "$recyclerView");
                recyclerView3.setScrollType(1);
                return false;
            case 3:
                SmoothPaginatedRecycler recyclerView4 = this.recycler;
                Intrinsics.checkNotNullParameter(recyclerView4, "$recyclerView");
                recyclerView4.setScrollType(1);
                return false;
            case 4:
                SmoothPaginatedRecycler recyclerView5 = this.recycler;
                Intrinsics.checkNotNullParameter(recyclerView5, "$recyclerView");
                recyclerView5.setScrollType(1);
                return false;
            case 5:
                SmoothPaginatedRecycler recyclerView6 = this.recycler;
                Intrinsics.checkNotNullParameter(recyclerView6, "$recyclerView");
                recyclerView6.setScrollType(1);
                return false;
            case 6:
                SmoothPaginatedRecycler recyclerView7 = this.recycler;
                Intrinsics.checkNotNullParameter(recyclerView7, "$recyclerView");
                // With one down, three move and one up event, only the down reaches
                // setScrollType(0); the other four return false at once.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                recyclerView7.setScrollType(0);
                return false;
            default:
                SmoothPaginatedRecycler recyclerView8 = this.recycler;
                Intrinsics.checkNotNullParameter(recyclerView8, "$recyclerView");
                recyclerView8.setScrollType(1);
                return false;
        }
    }
}
