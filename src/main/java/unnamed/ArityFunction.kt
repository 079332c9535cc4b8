package unnamed

interface ArityFunction<R> : FunctionBase<R> {
	val arity: Int
}
