package unnamed

import android.view.View

/**
 * Sets a click listener given as a Kotlin function of the clicked view.
 */
object ClickUtils {
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}
