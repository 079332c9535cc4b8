/*
 * Zero-argument lambda typed to return a ViewModelProvider.Factory; its invoke throws
 * NullPointerException rather than returning one.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class ViewModelInitializer protected constructor() : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
