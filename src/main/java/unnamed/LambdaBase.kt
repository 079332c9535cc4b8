package unnamed

import kotlin.jvm.internal.Lambda as ReferenceBase

/**
 * Adds nothing to ReferenceBase.
 */
open class LambdaBase<out R>(arity: Int) : ReferenceBase<R>(arity) {
}
