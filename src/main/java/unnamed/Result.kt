package unnamed

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
class Result<out T>(
    val value: Any?
) : Serializable {

    /**
     * Compares raw values, so two Failures are equal when their exceptions are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Result<*> && value == other.value

    /**
     * A Failure prints as Failure(...) with no Success wrapper.
     */
    override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }

    /**
     * A null success value hashes to 0.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    companion object {
        /**
         * Returns the encapsulated [Throwable] exception if [value] is a [Failure] or `null` otherwise.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }

        /**
         * Takes the raw value, not a Result; true only for a Failure instance.
         */
        @JvmStatic
        fun isFailure(value: Serializable?): Boolean = value is Failure
    }

    /**
     * The failure case, holding the thrown [exception].
     */
    class Failure(
        val exception: Throwable
    ) : Serializable {
        /**
         * Throwable itself does not override equals, so plain exceptions compare by identity.
         */
        override fun equals(other: Any?): Boolean =
            other is Failure && exception == other.exception

        override fun hashCode(): Int {
            return exception.hashCode()
        }

        override fun toString(): String = "Failure($exception)"
    }
}
