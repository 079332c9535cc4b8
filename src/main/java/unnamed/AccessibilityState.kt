package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.brinetia.brinetia.app.AppManager

/** Whether the system's accessibility services are on (false before the app context exists). */
object AccessibilityState {
    val isEnabled: Boolean
        get() = (AppManager.getAppContext()?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true
}
