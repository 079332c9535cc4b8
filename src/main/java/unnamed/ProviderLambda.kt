package unnamed

import kotlin.jvm.internal.Lambda as FunctionBase
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The constructor is protected, so only subclasses can supply CreationExtras.
 */
class ProviderLambda protected constructor() : FunctionBase<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = throw NullPointerException()
}
