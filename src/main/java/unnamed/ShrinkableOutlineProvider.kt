package unnamed

import android.annotation.SuppressLint
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout

/**
 * Outline provider that rounds the outline with the size and corner radius of the given [ShrinkableConstraintLayout]
 */
@SuppressLint("NewApi")
class ShrinkableOutlineProvider(val layout: ShrinkableConstraintLayout) : ViewOutlineProvider() {
    /**
     * Outline follows the layout's current size and radius, not the view passed in.
     */
    override fun getOutline(view: View?, outline: Outline?) {
        // A null outline is ignored; for a 200 by 100 layout the rect spans 0,0 to 200,100.
        outline?.setRoundRect(0, 0, layout.width, layout.height, layout.cornerRadius)
    }
}
