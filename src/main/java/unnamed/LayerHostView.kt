package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewLayer
import com.brinetia.brinetia.R

/**
 * A view group that hosts layer views. It measures to zero size and only reports its children
 * while it is drawing them.
 */
internal open class LayerHostView(
    context: Context,
) : ViewGroup(context) {
    private var drawingChildren = false
    init {
        // Children draw outside this view's zero-size bounds, so clipping them would hide them
        // entirely.
        clipChildren = false
        // Keeps this host view out of the layout inspector.
        setTag(R.id.hide_in_inspector_tag, true)
    }

    fun drawLayerChild(canvas: DrawCanvas, layer: View, drawingTime: Long) {
        // The canvas must be an AndroidCanvas; any other DrawCanvas throws ClassCastException
        // here.
        super.drawChild((canvas as AndroidCanvas).nativeCanvas, layer, drawingTime)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Only dispatch when at least one layer is flagged; the children are reported by
        // getChildCount for the duration of that dispatch.
        var shouldDraw = false
        // Uses super.getChildCount, because the override returns 0 outside a draw pass.
        for (i in 0 until super.getChildCount()) {
            // Every child must be a ViewLayer, or this cast throws.
            if ((getChildAt(i) as ViewLayer).b_5) {
                shouldDraw = true
                break
            }
        }
        if (shouldDraw) {
            drawingChildren = true
            try {
                super.dispatchDraw(canvas)
            } finally {
                drawingChildren = false
            }
        }
    }

    override fun getChildCount(): Int {
        // children are hidden from the framework except while they are being drawn
        return if (drawingChildren) {
            super.getChildCount()
        } else {
            0
        }
    }

    final override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        setMeasuredDimension(0, 0)
    }

    final override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // Do nothing
    }
}
