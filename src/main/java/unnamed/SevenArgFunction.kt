/*
 * Function type with seven arguments; invokeWithSeven takes each one as Any, so P1 to P7 don't
 * constrain calls to it.
 */
package unnamed

import kotlin.Function

interface SevenArgFunction<P1 : Any, P2 : Any, P3 : Any, P4 : Any, P5 : Any, P6 : Any, P7 : Any, out R : Any?> : Function<R> {
    /** Enables calling this function with 7 arguments. */
    fun invokeWithSeven(
        arg1: Any, arg2: Any, arg3: Any, arg4: Any, arg5: Any, arg6: Any, arg7: Any
    ): R
}
