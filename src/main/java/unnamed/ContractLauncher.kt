package unnamed

/**
 * Every member throws NullPointerException when called.
 */
class ContractLauncher<I, O> : ResultLauncher<Unit>() {
    override fun launch(input: Unit, options: androidx.core.app.b?) {
        throw NullPointerException()
    }

    override fun getContract(): ResultContract<Unit, *> {
        throw NullPointerException()
    }

    override fun unregister() {
        throw NullPointerException()
    }
}
