package unnamed

import android.content.Context

class ContestWinnerSeenCallback(
        @JvmField val context: Context,
        @JvmField val callback: Contest
    ) : ResultCallback() {
        /**
         * Success and error log the same bundle, context and trailing argument; only the event
         * name differs.
         */
        override fun onSuccess(result: LeaderboardResult?) {
            AnalyticsLogger.logEventWithDefaults(
                    AnalyticsLogger.instance,
                    "CONTEST_WINNER_SEEN_SUCCESS",
                    callback.toBundle(),
                    context,
                    24
            )
        }

        /**
         * The error code, domain and message are left out of the logged event.
         */
        override fun onError(errorCode: Int, errorDomain: String, errorMessage: String) {
            AnalyticsLogger.logEventWithDefaults(
                    AnalyticsLogger.instance,
                    "CONTEST_WINNER_SEEN_FAIL",
                    callback.toBundle(),
                    context,
                    24
            )
        }
    }
