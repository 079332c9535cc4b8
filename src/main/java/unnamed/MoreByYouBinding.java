/*
 * Holds typed references to the child views of one inflated layout. bind looks up five required
 * children by id, in a fixed order, and constructs the binding only when all of them are found. It
 * casts the root to ConstraintLayout. The constructor takes four children, while the text view
 * only has to be present for bind to succeed. A missing child ends bind with a
 * NullPointerException naming that child's resource.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GifView;
import com.brinetia.brinetia.R;

public final class MoreByYouBinding implements Callback {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dynamicTextView;

    @NonNull
    public final GifView gifView;

    @NonNull
    public final ImageView loader;

    @NonNull
    public final LinearLayout moreByYouBack;

    /**
     * Stores the given views without checking them; bind is the path that checks each one exists.
     */
    public MoreByYouBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dynamicTextView,
            @NonNull GifView gifView,
            @NonNull ImageView loader,
            @NonNull LinearLayout moreByYouBack) {
        this.rootView = rootView;
        this.dynamicTextView = dynamicTextView;
        this.gifView = gifView;
        this.loader = loader;
        this.moreByYouBack = moreByYouBack;
    }

    @NonNull
    public static MoreByYouBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the thrown message names the first view found
        // missing.
        int id = R.id.dynamicTextView;
        View dynamicTextView = rootView.findViewById(R.id.dynamicTextView);
        if (dynamicTextView != null) {
            id = R.id.gifView;
            GifView gifView = rootView.findViewById(R.id.gifView);
            if (gifView != null) {
                id = R.id.loader;
                ImageView loader = rootView.findViewById(R.id.loader);
                if (loader != null) {
                    id = R.id.moreByYouBack;
                    LinearLayout moreByYouBack = rootView.findViewById(R.id.moreByYouBack);
                    if (moreByYouBack != null) {
                        id = R.id.moreByYouText;
                        TextView moreByYouText = rootView.findViewById(R.id.moreByYouText);
                        if (moreByYouText != null) {
                            // Even with every child found, this cast throws ClassCastException if
                            // the root is not a ConstraintLayout.
                            return new MoreByYouBinding((ConstraintLayout) rootView, dynamicTextView, gifView, loader, moreByYouBack);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the tracked id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
