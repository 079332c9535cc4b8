package unnamed

/**
 * Base of the first-party token types of this package; it keeps the id it is given.
 */
open class FirstPartyBase(val id: String)
