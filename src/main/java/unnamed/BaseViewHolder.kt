package unnamed

import android.view.View

/**
 * Holder of one item of type T (see BaseItemHolder). Rows that bind from their own fields instead
 * override bind(), and isEnabled tells whether the row takes clicks.
 */
abstract class BaseViewHolder<T : Any>(itemView: View) : BaseItemHolder<T>(itemView) {
    open var isEnabled: Boolean = true

    open fun bind() {}
}
