package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.brinetia.common.component.layout.constraintLayout.ShrinkableConstraintLayout

/**
 * Rounds the outline of the common module's [ShrinkableConstraintLayout] with its current size and
 * corner radius (ShrinkableOutlineProvider does the same for the app's own layout).
 */
class RoundedOutlineProvider(private val layout: ShrinkableConstraintLayout) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, layout.width, layout.height, layout.cornerRadius)
    }
}
