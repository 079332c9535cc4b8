package unnamed

/**
 * The nonce the backend hands out for one attestation.
 */
data class Challenge(val nonce: String?)
