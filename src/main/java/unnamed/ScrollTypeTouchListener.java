/*
 * A touch listener shared by several view holders. On any touch event it sets the recycler's
 * scroll type to 1 and returns false. index chooses a branch that reads a different holder's
 * stable field, but every branch then does the same work on the same recycler.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.recycler.viewHolder.bonus.BonusUnitsViewHolder;
import com.brinetia.brinetia.recycler.viewHolder.game.PinnedGameViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollTypeTouchListener implements View.OnTouchListener {
    public final int index;
    public final SmoothPaginatedRecycler recyclerView;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Indices 0 to 3 pick the invite card, bonus units, progress card and pinned game
        // branches. Any other value, including negatives, falls to the progress list branch.
        switch (this.index) {
            case 0: {
                SmoothPaginatedRecycler recyclerView = this.recyclerView;
                // The stable value is read into a local and never used afterwards in this branch.
                int stable = InviteCardViewHolder.stable;
                // This throws, naming $recyclerView, if the captured recycler is null.
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                // The event's action is never checked, so down, move and up all set scroll type 1
                // again.
                recyclerView.setScrollType(1);
                // Returning false leaves the event unconsumed, so the touched view's own touch
                // handling still runs.
                return false;
            }
            case 1: {
                SmoothPaginatedRecycler recyclerView = this.recyclerView;
                int stable = BonusUnitsViewHolder.stable;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                recyclerView.setScrollType(1);
                return false;
            }
            case 2: {
                SmoothPaginatedRecycler recyclerView = this.recyclerView;
                int stable = ProgressCardViewHolder.stable;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                recyclerView.setScrollType(1);
                return false;
            }
            case 3: {
                SmoothPaginatedRecycler recyclerView = this.recyclerView;
                int stable = PinnedGameViewHolder.stable;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                recyclerView.setScrollType(1);
                return false;
            }
            default: {
                SmoothPaginatedRecycler recyclerView = this.recyclerView;
                int stable = ProgressListViewHolder.stable;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                recyclerView.setScrollType(1);
                return false;
            }
        }
    }

    /**
     * The constructor takes the recycler first and the index second; swapping them at a call site
     * would not compile.
     */
    public ScrollTypeTouchListener(SmoothPaginatedRecycler smoothPaginatedRecycler, int index) {
        this.index = index;
        this.recyclerView = smoothPaginatedRecycler;
    }
}
