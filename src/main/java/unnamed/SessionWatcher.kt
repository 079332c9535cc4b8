package unnamed

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import com.brinetia.brinetia.component.listener.AppLifecycleListener

/**
 * Registers the app's foreground and background listener on the process lifecycle once, so the
 * callbacks in AppLifecycleListener (analytics sessions, pending impressions) run.
 */
object SessionWatcher {
    private var attached = false

    fun attach(activity: Activity) {
        if (attached) return
        attached = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }
}
