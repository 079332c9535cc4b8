package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Touch listener of a bottom sheet's drag bar: touching the bar makes the sheet cancelable again
 * (the sheet's root locks it while a finger is down), so dragging can dismiss it. The touch is not
 * consumed, so the sheet still receives the drag. [variant] is the caller's listener tag.
 */
class DragBarTouchListener(private val sheet: DialogFragment, private val variant: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        sheet.isCancelable = true
        return false
    }
}
