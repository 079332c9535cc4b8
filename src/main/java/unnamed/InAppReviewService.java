package unnamed;

import android.os.Bundle;

/**
 * Supertype of InAppReviewServiceProxy, with the members InAppReviewServiceProxy overrides.
 */
public interface InAppReviewService {
    void requestReview(String packageName, Bundle bundle, ResultCallback2 resultCallback);
}
