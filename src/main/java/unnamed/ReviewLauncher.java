package unnamed;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Defines the API used to launch In-App Review.
 */
public interface ReviewLauncher {

    /**
     * Launches the In-App Review flow for the supplied ReviewInfo over the given activity.
     */
    ReviewFlowResult launchReview(Activity activity, ReviewInfo reviewInfo);
}
