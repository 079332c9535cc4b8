/*
 * Callback that receives a CallbackResult together with a two-argument error function.
 */
package unnamed

import kotlin.jvm.functions.Function2

public interface ResultCallback3<Q> {
    public fun onResult(
        `result`: CallbackResult,
        error: Function2<*, *, *>
    ): kotlin.Unit
}
