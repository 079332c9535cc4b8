package unnamed

/**
 * Something that can report whether it is valid.
 */
interface Validatable {

    /**
     * Whether this value is valid.
     */
    val isValid: Boolean

}
