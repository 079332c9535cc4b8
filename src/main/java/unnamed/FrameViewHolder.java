/*
 * RecyclerView holder that uses a FrameLayout as its item view, with a view-type constant of 0 set
 * during static initialization.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT;

    static {
        TYPE_DEFAULT = 0;
    }

    public FrameViewHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }
}
