package unnamed

import android.view.View
import com.brinetia.common.extension.onThrottledClick

/**
 * Binds a throttled click action to a view, so rapid taps run it only once.
 */
fun View.bind(onClick: (View) -> Unit) {
    onThrottledClick(onClick = onClick)
}
