package unnamed

/**
 * Something that reports a credit balance.
 */
interface CreditSource {
    val credits: Int
}
