package unnamed

import com.brinetia.common.util.logger.Logger

/** The app's log channels: each writes to the common [Logger], its messages prefixed with the channel's name. */
object AppLog {
    /** Deep-link routing. */
    val router = Channel("router")

    class Channel(private val name: String) {
        fun e(message: String, t: Throwable? = null) = Logger.e("$name: $message", t)
    }
}
