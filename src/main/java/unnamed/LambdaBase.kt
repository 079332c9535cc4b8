package unnamed

import kotlin.jvm.internal.ReferenceBase

/**
 * Adds nothing to ReferenceBase.
 */
open class LambdaBase : ReferenceBase() {
}
