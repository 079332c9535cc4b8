package unnamed

import kotlin.jvm.internal.Lambda as BaseLambda
import kotlin.jvm.functions.Function0 as Thunk

class ThunkSupplier protected constructor() : BaseLambda<SuppliedValue>(0), Thunk<SuppliedValue> {
    override operator fun invoke(): SuppliedValue {
        throw NullPointerException()
    }
}
