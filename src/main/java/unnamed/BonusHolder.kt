package unnamed

import android.view.View

/**
 * Row of the bonus tab. The adapter calls clearBinding before each bind (SimpleViewHolder's
 * onBind()) and release once the row is recycled (onRecycle).
 */
abstract class BonusHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    fun clearBinding() = onBind()

    fun release() = onRecycle()
}
