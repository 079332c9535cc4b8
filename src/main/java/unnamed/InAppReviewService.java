package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Supertype of InAppReviewServiceProxy, with the members InAppReviewServiceProxy overrides.
 */
public interface InAppReviewService {
    void requestReview(String packageName, Bundle bundle, ResultCallback2 resultCallback);
}
