/*
 * On every scroll change in the view tree, measures the view's visible rectangle in global
 * coordinates and offers it to the channel. A new Rect is allocated on each call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VisibilityChannel callback;
    public final View view;

    public ScrollVisibilityListener(VisibilityChannel callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        this.callback.offer(rect);
    }
}
