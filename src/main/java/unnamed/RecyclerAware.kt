package unnamed

import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler

/**
 * A row holder that hooks itself to the vertical list it sits in; the list's adapter calls attach
 * on every bind.
 */
interface RecyclerAware {
    fun attach(recyclerView: SmoothPaginatedRecycler)
}
