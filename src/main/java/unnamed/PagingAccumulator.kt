package unnamed

/**
 * Gathers incoming paging events into one page list plus offsets and load states, so toEvents can
 * rebuild them as a single snapshot.
 */
class PagingAccumulator<T> {

    var loadStates: PagingLoadStates? = null

    var prependOffset: Int = 0

    var appendOffset: Int = 0

    val pages = PageDeque<T>()

    val combinedLoadStates = LoadStateTracker()

    fun onEvent(event: androidx.paging.s1) {
        if (event is androidx.paging.s1.b) {
            combinedLoadStates.setAll(event.a_8)
            loadStates = event.b_4
            when (event.a_4) {
                PageLoadType.PREPEND -> {
                    prependOffset = event.a_7
                    // Walk backwards so the batch keeps its order at the front. Prepending [p1,
                    // p2] to [p3] gives [p1, p2, p3].
                    for (i in event.a_6.indices.reversed()) {
                        pages.addFirst(event.a_6[i])
                    }
                }

                PageLoadType.APPEND -> {
                    appendOffset = event.b_5
                    pages.addAll(event.a_6)
                }

                // Refresh throws away all earlier pages and resets both offsets.
                PageLoadType.REFRESH -> {
                    pages.clear()
                    appendOffset = event.b_5
                    prependOffset = event.a_7
                    pages.addAll(event.a_6)
                }
            }
        } else if (event is androidx.paging.s1.a) {
            combinedLoadStates.setState(null, PageLoadState.Idle.DEFAULT)
            throw NullPointerException()
        } else if (event is androidx.paging.s1.c) {
            combinedLoadStates.setAll(event.a)
            loadStates = event.b
        }

    }

    /**
     * Returns a new list with exactly one event: state-only when no pages are held, otherwise all
     * pages with both offsets.
     */
    fun toEvents(): ArrayList<androidx.paging.s1>{
        val pageEvents = ArrayList<androidx.paging.s1>()
        val mediator = combinedLoadStates.snapshot()
        if(pages.isEmpty()) {
            pageEvents.add(androidx.paging.s1.c(mediator, loadStates))
        } else {
            pageEvents.add(
                androidx.paging.s1.b.a.a(
                    kotlin.collections.w.e0(pages),
                    prependOffset,
                    appendOffset,
                    mediator,
                    loadStates
                )
            )
        }
        return pageEvents
    }

}
