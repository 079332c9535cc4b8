package unnamed

import com.segment.analytics.kotlin.core.Analytics

/** Holds the app's Segment analytics client once one is set up, so session ends can flush it. */
object Segment {
    @JvmStatic
    var instance: Analytics? = null
}
