package unnamed

/**
 * A mutable point in time in epoch millis; 0 when unset.
 */
class Timestamp(var millis: Long = 0L)
