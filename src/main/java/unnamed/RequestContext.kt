package unnamed

import android.content.Context

/** The context a request is sent with (the screen that starts it). */
class RequestContext(@JvmField val context: Context)
