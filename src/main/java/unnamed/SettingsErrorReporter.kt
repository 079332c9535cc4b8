package unnamed

import android.content.Context
import android.util.Log

/**
 * Reports a failure to open a settings screen; the caller carries on.
 */
object SettingsErrorReporter {
    fun report(context: Context, error: SettingsError) {
        Log.w("SettingsErrorReporter", "Cannot open settings from ${context.packageName}: $error")
    }
}
