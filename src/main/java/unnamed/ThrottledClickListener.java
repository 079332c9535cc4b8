/*
 * Click listener that disables the view, posts a task to re-enable it after delayMillis, then
 * forwards the click, so clicks during the delay are ignored.
 */
package unnamed;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {

    public final View view;
    public final long delayMillis;
    public final View.OnClickListener listener;

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), delayMillis);
        // The wrapped listener receives the stored view, not the v argument.
        listener.onClick(view);
    }
    public ThrottledClickListener(View view, long delayMillis, View.OnClickListener listener) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.listener = listener;
    }
}
