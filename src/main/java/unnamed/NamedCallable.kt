/*
 * Declares a Callable returning Any? that also exposes a name.
 */
package unnamed

import java.util.concurrent.Callable

interface NamedCallable<R> : Callable<Any?> {

    val name: String

    override fun call(): Any?
}
