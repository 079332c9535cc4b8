/*
 * Declares one suspending operation that takes a PageSize and returns any value.
 */
package unnamed

interface SuspendAction {
    suspend fun invoke(pageSize: PageSize): Any?
}
