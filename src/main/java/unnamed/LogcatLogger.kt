package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

// 2 = verbose
// 3 = debug
// 4 = info
internal class LogcatLogger : LogTree() {
    override fun isLoggable(priority: Int): Boolean {
        // For example, priority 5 or 6 passes, while 3 is rejected.
        return priority != 2 && priority != 3 && priority != 4
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Priority and tag are not passed on; only the message text reaches Crashlytics.
        FirebaseCrashlytics.getInstance().log(message)
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
