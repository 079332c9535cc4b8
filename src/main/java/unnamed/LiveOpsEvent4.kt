/*
 * Data holder for a timed live-ops boost event. durationMillis is the time left until
 * endTimestamp, measured against the wall clock on each read, and it goes negative after the end.
 * findBoostType returns the first BoostType whose type equals boostType, or null.
 */
package unnamed

data class LiveOpsEvent4(
    val eventId: String,
    val boostType: String,
    val start: Long,
    val endTimestamp: Long,
    val icon: String,
    val text: String,
    val timerText: String,
    val timerIcon: String
) : DurationProvider {
    override val durationMillis: Long
        get() = endTimestamp - System.currentTimeMillis()


    fun findBoostType(): BoostType? = BoostType.values().firstOrNull { it.type.equals(boostType) }

    override fun toString(): String =
        "LiveOpsEvent(eventId=$eventId, boostType=$boostType, start=$start, endTimestamp=$endTimestamp, " +
            "icon=$icon, text=$text, timerText=$timerText, timerIcon=$timerIcon)"
}
