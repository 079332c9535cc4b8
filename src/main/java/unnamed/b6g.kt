package unnamed

import kotlin.Unit as sfj

open class b6g<E>(
    @JvmField val pollResult: Any?,
    cont: kotlinx.coroutines.l
) : t5g() {
    @JvmField val cont: sx1 = cont

    override fun L(): Any? = pollResult

    /**
     * A non-null token from cont.r finishes d and yields tx1.a; otherwise null is returned.
     */
    override fun O(d: kotlinx.coroutines.internal.d.d_2?): f4i? {
        val token = cont.r(sfj.a, d?.a_4)
        if (token != null) {
            d?.d()
            return tx1.a
        } else return null
    }

    override fun toString(): String = "${javaClass.simpleName}@${hq3.a(this)}($pollResult)"
    override fun K() { cont.l0() }
    override fun N(closed: me2) { cont.j0(oaf.a(closed.T())) }
}
