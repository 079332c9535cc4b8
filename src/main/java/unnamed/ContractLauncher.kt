package unnamed

import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import androidx.activity.result.contract.ActivityResultContract as ResultContract

/**
 * Every member throws NullPointerException when called.
 */
class ContractLauncher<I, O> : ResultLauncher<Unit>() {
    override fun launch(input: Unit, options: androidx.core.app.ActivityOptionsCompat?) {
        throw NullPointerException()
    }

    override val contract: ResultContract<Unit, *>
        get() = throw NullPointerException()

    override fun unregister() {
        throw NullPointerException()
    }
}
