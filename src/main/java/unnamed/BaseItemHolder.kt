package unnamed

import android.view.View
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * Holder of one item of type T. Adapters drive it through SimpleViewHolder's onBind/onRecycle,
 * which hand over to bind/unbind; the item stays in boundItem (also read as item) until the
 * holder is unbound.
 */
abstract class BaseItemHolder<T : Any>(itemView: View) : SimpleViewHolder<T>(itemView) {
    var boundItem: T? = null

    /** The bound item under the name some holders use. */
    var item: T?
        get() = boundItem
        set(value) {
            boundItem = value
        }

    open fun bind(item: T) {
        boundItem = item
    }

    open fun unbind() {
        boundItem = null
    }

    override fun onBind(item: T) {
        super.onBind(item)
        bind(item)
    }

    override fun onRecycle() {
        super.onRecycle()
        unbind()
    }
}
