/*
 * Result handler whose owner type is nullable Unit and whose value is a Throwable.
 */
package unnamed

class FailureCallback : ResultHandler<Unit?>() {
    override fun onResult(owner: Unit?, value: Throwable) {
        throw NullPointerException()
    }
}
