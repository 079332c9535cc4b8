/*
 * An ActivityResultLauncher for Unit input whose launch, contract getter and unregister each throw
 * NullPointerException when reached. Launching, reading the contract or unregistering through it
 * therefore raises at that call.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class ContractLauncher<I, O> : ActivityResultLauncher<Unit>() {
    override fun launch(input: Unit, options: androidx.core.app.ActivityOptionsCompat?) {
        throw NullPointerException()
    }

    override val contract: ActivityResultContract<Unit, *>
        get() = throw NullPointerException()

    override fun unregister() {
        throw NullPointerException()
    }
}
