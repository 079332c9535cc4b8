/*
 * All instances compare equal, hash to 0 and print as value=0.
 */
package unnamed

class ProcessResult {

    override fun equals(other: Any?): Boolean = other is ProcessResult

    override fun hashCode(): Int = 0

    override fun toString(): String = "ProcessResult(value=0)"

}
