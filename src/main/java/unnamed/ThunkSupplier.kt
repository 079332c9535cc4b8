/*
 * Implements a zero-argument function typed to return SuppliedValue, built only through a
 * protected constructor.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class ThunkSupplier protected constructor() : Lambda<SuppliedValue>(0), Function0<SuppliedValue> {
    override operator fun invoke(): SuppliedValue {
        throw NullPointerException()
    }
}
