package unnamed

class ThunkSupplier protected constructor() : BaseLambda<SuppliedValue>(0), Thunk<SuppliedValue> {
    override operator fun invoke(): SuppliedValue {
        throw NullPointerException()
    }
}
