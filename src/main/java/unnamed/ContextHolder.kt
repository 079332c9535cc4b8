package unnamed

import android.content.Context

/**
 * The Kakao promotion's preferences holder: the context its DataStore flags are kept under.
 */
class ContextHolder(val context: Context)
