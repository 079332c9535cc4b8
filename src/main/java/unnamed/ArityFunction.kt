/*
 * Declares a FunctionBase subtype that exposes its arity as an Int property.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase

interface ArityFunction<R> : FunctionBase<R> {
	override val arity: Int
}
