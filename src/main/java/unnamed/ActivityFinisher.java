/*
 * Closes or backs out of one of several screens when a view is clicked, with the behavior chosen
 * by an integer type fixed at construction. onClick casts the stored activity to the class that
 * its type expects. Types 0, 4 and 5, and any value not listed, call finish(). Types 2 and 3 call
 * onBackPressed(), and type 1 routes the back press through TutorialOverlay first. The activity
 * passed in must match its type, or the cast throws ClassCastException at click time.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brinetia.brinetia.view.activity.user.JalvoliaFaqWebActivity;
import com.brinetia.brinetia.view.activity.user.GlobalLeaderboardActivity;
import com.brinetia.brinetia.view.activity.user.MoreActivity;
import com.brinetia.brinetia.view.activity.user.Profile;
import com.brinetia.brinetia.view.activity.user.VideoActivity;
import com.brinetia.brinetia.view.activity.user.WebActivity;
import com.brinetia.brinetia.view.activity.user.WebViewAssetLoaderActivity;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay;

public final class ActivityFinisher implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    /**
     * The int picks the branch in onClick; the activity must be an instance of the class that
     * branch casts to.
     */
    public ActivityFinisher(AppCompatActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Activity activity = (JalvoliaFaqWebActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                GlobalLeaderboardActivity activity = (GlobalLeaderboardActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // TutorialOverlay gets the first chance; when it returns true the activity's own
                // back handling is skipped.
                if (!TutorialOverlay.INSTANCE.onBackPressed(activity, null)) {
                    activity.onBackPressed();
                }
                return;
            }
            case 2: {
                MoreActivity activity = (MoreActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 3: {
                Profile activity = (Profile) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 4: {
                Activity activity = (VideoActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 5: {
                Activity activity = (WebActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            // Catches 6 and every other unlisted value, negatives included, so they all need a
            // WebViewAssetLoaderActivity.
            default: {
                Activity activity = (WebViewAssetLoaderActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
        }
    }
}
