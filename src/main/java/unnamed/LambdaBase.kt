package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Adds nothing to Lambda.
 */
open class LambdaBase<out R>(arity: Int) : Lambda<R>(arity) {
}
