/*
 * Keeps Ints in an array-backed max-heap, where the parent of index i sits at ((i + 1) ushr 1) - 1
 * and its children sit at 2i + 1 and 2i + 2. add moves a new value up past smaller parents. poll
 * returns the largest value and throws IllegalStateException when the heap is empty.
 */
package unnamed

class UniqueIntHeap {
    @JvmField
    val heap: MutableList<Int> = ArrayList()

    /**
     * The value is skipped only when it equals the current root or the last slot; other copies can
     * still enter.
     */
    fun add(nextGroup: Int) {
        if (heap.isNotEmpty()) {
            if (
                heap[0] == nextGroup ||
                heap[heap.size - 1] == nextGroup
            ) return
        }

        var currentNode = heap.size
        heap.add(nextGroup)
        while (currentNode > 0) {
            // Example: index 4 gives (5 ushr 1) - 1 = 1, the same as (4 - 1) / 2.
            val parentNode = (currentNode + 1).ushr(1) - 1
            val parentValue = heap[parentNode]
            if (nextGroup > parentValue) {
                heap[currentNode] = parentValue
                currentNode = parentNode
            } else break
        }
        heap[currentNode] = nextGroup
    }

    fun poll(): Int {
        check(heap.size > 0) { "Set is empty" }

        val root = heap[0]
        val parentValue = heap[0]
        // Keeps removing while the root still holds the polled maximum, so every duplicate of it
        // leaves in this same call.
        while (
            heap.isNotEmpty() &&
            heap[0] == parentValue
        ) {
            heap[0] = heap.last()
            heap.removeAt(heap.size - 1)

            var parentNode = 0
            val n = heap.size
            // Only indices below size / 2 have a left child, so the sift-down stops once it
            // reaches a leaf.
            val m = heap.size ushr 1
            while (parentNode < m) {
                val parentValue = heap[parentNode]
                val childNodeR = (parentNode + 1) * 2
                val childNodeL = childNodeR - 1
                val childL = heap[childNodeL]
                if (childNodeR < n) {
                    val childR = heap[childNodeR]
                    if (childR > childL) {
                        if (childR > parentValue) {
                            heap[parentNode] = childR
                            heap[childNodeR] = parentValue
                            parentNode = childNodeR
                            continue
                        }
                    }
                }
                if (childL > parentValue) {
                    heap[parentNode] = childL
                    heap[childNodeL] = parentValue
                    parentNode = childNodeL
                    continue
                }
                break
            }
        }

        return root
    }
}
