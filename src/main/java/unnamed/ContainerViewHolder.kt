package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a row whose root view is a container of type V (the layout's root).
 */
open class ContainerViewHolder<V : View>(view: View) : RecyclerView.ViewHolder(view)
