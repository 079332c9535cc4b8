package unnamed

import kotlin.jvm.internal.Lambda

class IntLambda protected constructor() : Lambda<Any?>(0), Function1<Int, Any?> {
    /**
     * Every call throws NullPointerException whatever Int is passed.
     */
    override fun invoke(p0: Int): Any? {
        throw NullPointerException()
    }
}
