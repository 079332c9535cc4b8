package unnamed

import com.brinetia.brinetia.model.models.contest.Contest
import android.content.Context
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class ContestWinnerSeenCallback(
        @JvmField val context: Context,
        @JvmField val callback: Contest
    ) : BrinetiaHttpResponseHandler() {
        override fun onSuccess(result: BrinetiaServerResponse) {
            Analytics.logEvent("CONTEST_WINNER_SEEN_SUCCESS", callback.toBundle(), context)
        }

        /**
         * The error domain, message and code are not logged, so both outcomes send only the same
         * contest bundle.
         */
        override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
            Analytics.logEvent("CONTEST_WINNER_SEEN_FAIL", callback.toBundle(), context)
        }
    }
