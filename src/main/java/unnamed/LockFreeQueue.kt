/*
 * A bounded ring-buffer queue whose head, tail and status flags sit in one long, so adders and
 * removers coordinate through compare-and-set rather than locks. An add reports frozen when the
 * ring is full or the tail slot is still taken. next() then freezes this ring and copies its live
 * range into a ring of twice the capacity, linked through _next, so callers can go on there. close
 * stops further adds unless the ring is already frozen. The singleProducer flag changes how
 * removeFirst treats null slots and failed head updates.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class LockFreeQueue<E : Any>(val capacity: Int, private val singleProducer: Boolean) {

    /**
     * This is capacity minus one, so with a power-of-two capacity, index and mask gives the slot:
     * capacity 8 gives mask 7, and index 13 maps to slot 5.
     */
    private val mask: Int = capacity - 1


    /**
     * The successor ring is set once through nextUpdater by next(), and every later call returns
     * that same ring.
     */
    @Volatile

    private var _next: Any? = null


    // Head index in bits 0-29, tail index in bits 30-59, frozen and closed flags above.
    @Volatile

    private var _state: Long = 0L


    /**
     * A null at the tail position means the slot is free; a Slot object marks a position that was
     * empty when the ring was copied.
     */
    private var array = AtomicReferenceArray<Any?>(capacity)


    init {

        // The first check keeps capacity at or below 2^30 so indices fit their 30-bit fields; the
        // second rejects non-powers of two, for example 6 and 5 is 4, not 0.
        check(mask <= MAX_CAPACITY_MASK)

        check(capacity and mask == 0) // must be power of 2

    }


    fun addLast(element: E): Int {

        while (true) {

            val state = _state

            // No element may enter a frozen or closed ring; when both bits are set, the result is
            // closed.
            if (state and (FROZEN_MASK or CLOSED_MASK) != 0L) {

                return if (state and CLOSED_MASK != 0L) ADD_CLOSED else ADD_FROZEN

            }

            val h = (state and HEAD_MASK).toInt()

            val t = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()

            val mask = mask

            // Keeps a two-slot gap: with capacity 8, head 0 and tail 6, (6+2) and 7 is 0, which
            // equals the head, so the add returns frozen.
            if ((t + 2) and mask == h and mask) return ADD_FROZEN

            // A non-null tail slot means a remover has moved the head past that position but not
            // yet nulled it.
            if (!singleProducer && array.get(t and mask) != null) {

                // Capacities of 1024 or more that are at most half full retry instead of freezing,
                // for example 300 used out of 1024.
                if (capacity >= 1024 && (t - h) and MAX_CAPACITY_MASK <= capacity shr 1) continue

                return ADD_FROZEN

            }

            // Tail indices wrap within 30 bits, while slot positions are still taken through mask.
            val nextTail = (t + 1) and MAX_CAPACITY_MASK

            // The tail is claimed by CAS before the element is written, so a remover can briefly
            // find the claimed slot still null.
            if (stateUpdater.compareAndSet(this, state, (state and TAIL_MASK.inv()) or (nextTail.toLong() shl TAIL_SHIFT))) {

                array.set(t and mask, element)

                // If the ring froze after the tail was claimed, each copy may hold a Slot for
                // index t; walk the successors and overwrite each matching placeholder, stopping
                // at the first ring without one.
                var cur = this

                while (cur._state and FROZEN_MASK != 0L) {

                    cur = cur.next()

                    val value = cur.array.get(cur.mask and t)

                    if (value is Slot && value.index == t) {

                        cur.array.set(cur.mask and t, element)

                    } else {

                        break

                    }

                }

                return ADD_SUCCESS

            }

        }

    }


    /**
     * Returns true when the ring is closed now or was already closed, and false when it is frozen
     * first.
     */
    fun close(): Boolean {

        while (true) {

            val state = _state

            if (state and CLOSED_MASK != 0L) return true

            if (state and FROZEN_MASK != 0L) return false

            if (stateUpdater.compareAndSet(this, state, state or CLOSED_MASK)) return true

        }

    }


    /**
     * Freezes this ring, then returns its successor, building one at twice the capacity if none
     * exists yet.
     */
    @Suppress("UNCHECKED_CAST")
    fun next(): LockFreeQueue<E> {

        while (true) {

            var state = _state

            // Freezing by CAS blocks later adds and removes here, so the range being copied cannot
            // move.
            if (state and FROZEN_MASK == 0L) {

                val frozenState = state or FROZEN_MASK

                if (!stateUpdater.compareAndSet(this, state, frozenState)) continue

                state = frozenState

            }

            while (true) {

                val next = _next as LockFreeQueue<E>?

                if (next != null) return next

                val newQueue = LockFreeQueue<E>(capacity * 2, singleProducer)

                var head = (state and HEAD_MASK).toInt()

                val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()

                // Copies every position from head to tail, turning an empty one into Slot(head)
                // for a late addLast to fill; with capacity 4, head 6 and tail 8, slots 2 and 3 go
                // to positions 6 and 7.
                while (head and mask != tail and mask) {

                    val value = array.get(head and mask) ?: Slot(head)

                    newQueue.array.set(head and newQueue.mask, value)

                    head++

                }

                // The new ring keeps the head, tail and closed flag, but not the frozen bit.
                newQueue._state = state and FROZEN_MASK.inv()

                // Only one candidate wins; the losers drop their copy and loop back to return the
                // winner's ring.
                while (!nextUpdater.compareAndSet(this, null, newQueue) && nextUpdater.get(this) == null) {
                }

            }

        }

    }


    /**
     * Returns the head element, null when the ring is empty or the head is not yet written, or
     * REMOVE_FROZEN once the ring is frozen.
     */
    fun removeFirst(): Any? {

        while (true) {

            val state = _state

            if (state and FROZEN_MASK != 0L) return REMOVE_FROZEN

            val head = (state and HEAD_MASK).toInt()

            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()

            if (head and mask == tail and mask) return null

            // A null head slot means a producer has claimed it but not written it; single mode
            // reports empty, and other modes retry.
            val value = array.get(head and mask) ?: if (singleProducer) return null else continue

            // A Slot placeholder counts as not yet written.
            if (value is Slot) return null

            val newHead = ((head + 1) and MAX_CAPACITY_MASK).toLong()

            // The head moves before the slot is nulled, and addLast's non-null tail check covers
            // that gap.
            if (stateUpdater.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHead)) {

                array.set(head and mask, null)

                return value

            }

            // The value already read is kept, and the head is moved past it in whichever ring is
            // current, following successors if this one froze in the meantime.
            if (singleProducer) {

                var cur = this

                while (true) {

                    val curState = cur._state

                    val curHead = (curState and HEAD_MASK).toInt()

                    if (curState and FROZEN_MASK != 0L) {

                        cur = cur.next()

                        continue

                    }

                    if (stateUpdater.compareAndSet(cur, curState, (curState and HEAD_MASK.inv()) or newHead)) {

                        cur.array.set(curHead and cur.mask, null)

                        return value

                    }

                }

            }

        }

    }


    val size: Int
        get() {
            val state = _state
            // Tail minus head, masked to 30 bits, so a wrap still counts right: head 0x3ffffffe
            // and tail 1 give 3.
            return (((state and TAIL_MASK) shr TAIL_SHIFT).toInt() - (state and HEAD_MASK).toInt()) and MAX_CAPACITY_MASK
        }


    val isEmpty: Boolean
        get() {
            val state = _state
            // Compares the raw 30-bit indices, not the masked slot positions.
            return (state and HEAD_MASK).toInt() == ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
        }


    /**
     * Placeholder for a position that was empty at copy time; it keeps the index so addLast can
     * match it and replace it.
     */
    class Slot(@JvmField val index: Int)


    companion object {

        /**
         * Returned by removeFirst for a frozen ring, and distinct from null, which means empty.
         */
        @JvmField
        val REMOVE_FROZEN = MarkerSymbol("REMOVE_FROZEN")

        /**
         * Field updaters give CAS on _next and _state without wrapping each one in an atomic
         * object.
         */
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_next")

        @JvmField
        val stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeQueue::class.java, "_state")

        /**
         * The 30-bit index mask, which is also the largest allowed capacity mask.
         */
        private const val MAX_CAPACITY_MASK = 0x3fffffff

        private const val HEAD_MASK = 0x3fffffffL

        private const val TAIL_MASK = 0xfffffffc0000000L

        private const val TAIL_SHIFT = 30

        private const val FROZEN_MASK = 0x1000000000000000L

        private const val CLOSED_MASK = 0x2000000000000000L

        /**
         * Result codes of addLast.
         */
        private const val ADD_SUCCESS = 0

        private const val ADD_FROZEN = 1

        private const val ADD_CLOSED = 2
    }
}
