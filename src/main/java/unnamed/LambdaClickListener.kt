package unnamed

import android.view.View

/**
 * Click listener that runs a Kotlin function of the clicked view.
 */
class LambdaClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
