/*
 * Touch listener whose kind selects one of three actions on target. Kind 0 clears an
 * EmailEditText's error and forwards the touch to that field's own onTouchListener. Kind 1 sets
 * the scroll type of a GamesAdapter's paging recycler to 0. Any other kind makes a BaseBottomSheet
 * cancelable. target must have the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.component.text.editText.EmailEditText;
import com.brinetia.brinetia.recycler.adapter.game.GamesAdapter;
import com.brinetia.brinetia.view.sheet.abstracts.BaseBottomSheet;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;

    public final Object target;

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        boolean flag = false;
        switch (kind) {
            case 0:
                EmailEditText emailEditText = (EmailEditText) target;
                emailEditText.setError(null);
                View.OnTouchListener onTouchListener = emailEditText.onTouchListener;
                if (onTouchListener != null) {
                    // The touch counts as consumed only if the forwarded listener says so. With no
                    // listener, the method returns false.
                    flag = onTouchListener.onTouch(v, e);
                }
                return flag;
            case 1:
                GamesAdapter gamesAdapter = (GamesAdapter) target;
                SmoothPaginatedRecycler smoothPaginatedRecycler = gamesAdapter.getPagingRecycler();
                // When the adapter has no paging recycler, nothing changes.
                if (smoothPaginatedRecycler != null) {
                    smoothPaginatedRecycler.setScrollType(0);
                }
                // Returning false leaves the touch unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            default:
                BaseBottomSheet baseBottomSheet = (BaseBottomSheet) target;
                // This runs on every touch event, not just the first, and is repeated harmlessly.
                baseBottomSheet.setCancelable(true);
                return false;
        }
    }

    public ViewTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
