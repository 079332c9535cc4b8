package unnamed

/**
 * What the mixlist memory module provides (see FixedValueProvider): a fixed value and a default
 * object made on request.
 */
interface ValueProvider {
    val fixedValue: Int?

    fun createDefault(): DefaultValue
}
