package unnamed;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

public class ReviewFlow implements ReviewLauncher {
    @Override
    public final PlayTask launchReview(Activity activity, ReviewInfo reviewInfo) {
        // Null reviewInfo returns a task built from ReviewError(-2); non-null returns one built
        // from null.
        if (reviewInfo == null) {
            return com.google.android.play.core.tasks.b.b(new ReviewError(-2));
        }

        return com.google.android.play.core.tasks.b.c(null);
    }
}
