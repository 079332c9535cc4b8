package unnamed

import android.view.View

/** Click listener that runs [action] with the clicked view. */
class ViewClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
