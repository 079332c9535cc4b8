/*
 * Pairs a poll result with a cancellable continuation. L returns the result, and O passes Unit and
 * the op's descriptor to the continuation; a non-null token finishes the prepare op and returns
 * tx1.a, and null returns null.
 */
package unnamed

import kotlin.Unit

open class b6g<E>(
    @JvmField val pollResult: Any?,
    cont: kotlinx.coroutines.CancellableContinuation<kotlin.Unit>
) : t5g() {
    @JvmField val cont: sx1 = cont

    override fun L(): Any? = pollResult

    override fun O(d: kotlinx.coroutines.internal.LockFreeLinkedListNode.PrepareOp?): f4i? {
        val token = cont.r(Unit, d?.desc)
        if (token != null) {
            d?.finishPrepare()
            return tx1.a
        } else return null
    }

    /**
     * Prints the class name, the value from hq3 and the poll result.
     */
    override fun toString(): String = "${javaClass.simpleName}@${hq3.a(this)}($pollResult)"
    override fun K() { cont.l0() }
    override fun N(closed: me2) { cont.j0(oaf.a(closed.T())) }
}
