package unnamed

import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.component.scroll.recyclerView.SlowScrollingLinearLayoutManager

/**
 * The smooth scroller of SlowScrollingLinearLayoutManager: scrolls at its millisecondsPerInch
 * (667 ms per inch by default) instead of the platform speed.
 */
class SlowSmoothScroller(
    private val manager: LinearLayoutManager,
    recyclerView: RecyclerView,
) : LinearSmoothScroller(recyclerView.context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        manager.computeScrollVectorForPosition(targetPosition)

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        SlowScrollingLinearLayoutManager.millisecondsPerInch / displayMetrics.densityDpi
}
