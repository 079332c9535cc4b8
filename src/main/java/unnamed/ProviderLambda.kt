/*
 * No-argument lambda typed to return CreationExtras; each invoke throws NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras

class ProviderLambda protected constructor() : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = throw NullPointerException()
}
