package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler

/**
 * Passes the touches of a row's part (0 = its title, 1 = its inner list) on to the vertical list
 * holding the row, so a vertical drag that starts on the row still scrolls that list. The part
 * itself still gets the event (false is returned).
 */
class ParentTouchForwarder(private val parent: SmoothPaginatedRecycler, val part: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        parent.onTouchEvent(event)
        return false
    }
}
