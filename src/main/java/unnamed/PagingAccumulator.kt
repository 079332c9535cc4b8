/*
 * Collects paging events into a deque of pages, with placeholder counts and load states, so that
 * toEvents can replay everything received so far as one event. onEvent needs events in emission
 * order. Inserts grow the deque at the front or the back, a refresh replaces its contents, and
 * load-state updates overwrite the stored states. toEvents emits a single Refresh insert that
 * holds every page and both offsets, or only a load-state update when no pages are held.
 */
package unnamed

class PagingAccumulator<T> {

    var loadStates: PagingLoadStates? = null

    var prependOffset: Int = 0

    var appendOffset: Int = 0

    val pages = PageDeque<T>()

    val combinedLoadStates = LoadStateTracker()

    /**
     * On every insert, sourceLoadStates replace the tracker's states and mediatorLoadStates
     * replace loadStates.
     */
    fun onEvent(event: androidx.paging.PageEvent<T>) {
        if (event is androidx.paging.PageEvent.Insert) {
            combinedLoadStates.setAll(event.sourceLoadStates)
            loadStates = event.mediatorLoadStates
            when (event.loadType) {
                PageLoadType.PREPEND -> {
                    prependOffset = event.placeholdersBefore
                    // Adding pages to the front in reverse keeps their order: deque [C] with
                    // prepended [A, B] becomes [A, B, C].
                    for (i in event.pages.indices.reversed()) {
                        pages.addFirst(event.pages[i])
                    }
                }

                PageLoadType.APPEND -> {
                    appendOffset = event.placeholdersAfter
                    pages.addAll(event.pages)
                }

                PageLoadType.REFRESH -> {
                    // A refresh discards every held page, and both offsets are overwritten before
                    // the new pages are added.
                    pages.clear()
                    appendOffset = event.placeholdersAfter
                    prependOffset = event.placeholdersBefore
                    pages.addAll(event.pages)
                }
            }
        } else if (event is androidx.paging.PageEvent.Drop) {
            combinedLoadStates.setState(null, PageLoadState.Idle.DEFAULT)
            throw NullPointerException()
        } else if (event is androidx.paging.PageEvent.LoadStateUpdate) {
            // A load-state update changes only the states; the pages and the offsets stay as they
            // were.
            combinedLoadStates.setAll(event.source)
            loadStates = event.mediator
        }

    }

    fun toEvents(): ArrayList<androidx.paging.PageEvent<T>>{
        val pageEvents = ArrayList<androidx.paging.PageEvent<T>>()
        val mediator = combinedLoadStates.snapshot()
        // With no pages there is nothing to insert, so only the load states are replayed.
        if(pages.isEmpty()) {
            pageEvents.add(androidx.paging.PageEvent.LoadStateUpdate(mediator, loadStates))
        } else {
            pageEvents.add(
                androidx.paging.PageEvent.Insert.Refresh(
                    pages.toList(),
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
