package unnamed

import kotlin.jvm.internal.FunctionBase

interface ArityFunction<R> : FunctionBase<R> {
	val arity: Int
}
