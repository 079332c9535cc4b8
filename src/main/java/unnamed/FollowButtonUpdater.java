/*
 * Relabels a follow button when it runs, using the state code fixed at construction. State 0 shows
 * the follow-back text, 1 shows the following text, and any other value shows the follow text. In
 * every case it then sets the button's layout-params width to the inner layout's measured width,
 * clears the image, applies the same pair of rounded background drawables, and reapplies the
 * layout params. The button and the state are both fixed when the object is built, so each
 * instance always does the same update.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.chat.FollowButton;
import kotlin.jvm.internal.Intrinsics;

public final class FollowButtonUpdater implements Runnable
{
    public final FollowButton button;
    /**
     * Only 0 and 1 have their own branches, so every other value, including negatives, falls
     * through to the plain follow label.
     */
    public final int state;


    /**
     * Takes the state separately from the button, so the same button can get different updater
     * instances, one per label.
     */
    public FollowButtonUpdater(FollowButton followButton, int state) {
        this.state= state;
        this.button = followButton;
    }

    @Override
    public final void run() {
        // The three branches differ only in which string resource they load. A change to the
        // shared steps has to be made in all three.
        switch (state) {
            case 0:
                FollowButton followButton = this.button;
                // Fails fast with an exception if the button is null, before any view calls.
                Intrinsics.checkNotNullParameter(followButton, "this$0");

                String string = followButton.getContext().getString(R.string.follow_button_back);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.follow_button_back)");
                followButton.setMainString(string);

                ViewGroup.MarginLayoutParams marginLayoutParams = followButton.layoutParams;
                // Skips the width change when the button has no margin layout params. The later
                // setLayoutParams call still runs with that value.
                if (marginLayoutParams != null) {
                    View view = followButton.layout;
                    // Copies the width the inner layout measured during its last measure pass into
                    // the params.
                    marginLayoutParams.width = view != null ? view.getMeasuredWidth() : null;
                }

                followButton.setImage(0);
                followButton.setTopDrawable(R.attr.rounded_button);
                followButton.setBottomDrawable(R.attr.rounded_button_dark);
                // Reapplies the params through setLayoutParams so the changed width reaches the
                // view. Editing the params object alone would not trigger a new layout.
                followButton.setLayoutParams(followButton.layoutParams);
                return;
            case 1:
                FollowButton followButton2 = this.button;
                Intrinsics.checkNotNullParameter(followButton2, "this$0");

                String string2 = followButton2.getContext().getString(R.string.follow_button_following);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri….follow_button_following)");
                followButton2.setMainString(string2);

                ViewGroup.MarginLayoutParams marginLayoutParams2 = followButton2.layoutParams;
                if (marginLayoutParams2 != null) {
                    View view2 = followButton2.layout;
                    marginLayoutParams2.width = view2 != null ? view2.getMeasuredWidth() : null;
                }

                followButton2.setImage(0);
                followButton2.setTopDrawable(R.attr.rounded_button);
                followButton2.setBottomDrawable(R.attr.rounded_button_dark);
                followButton2.setLayoutParams(followButton2.layoutParams);
                return;
            default:
                FollowButton followButton3 = this.button;
                // Same null check as in the other branches, done before the follow text is loaded.
                Intrinsics.checkNotNullParameter(followButton3, "this$0");

                String string3 = followButton3.getContext().getString(R.string.follow_button_follow);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.follow_button_follow)");
                followButton3.setMainString(string3);

                ViewGroup.MarginLayoutParams marginLayoutParams3 = followButton3.layoutParams;
                if (marginLayoutParams3 != null) {
                    View view3 = followButton3.layout;
                    marginLayoutParams3.width = view3 != null ? view3.getMeasuredWidth() : null;
                }

                followButton3.setImage(0);
                followButton3.setTopDrawable(R.attr.rounded_button);
                followButton3.setBottomDrawable(R.attr.rounded_button_dark);
                followButton3.setLayoutParams(followButton3.layoutParams);
                return;
        }
    }
}
