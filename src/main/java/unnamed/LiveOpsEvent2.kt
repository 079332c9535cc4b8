package unnamed

/**
 * Holds one timed event's id, boost type, time span, icon and texts.
 */
data class LiveOpsEvent2(
    val eventId: String,
    val boostType: String,
    val startTime: Long,
    val endTime: Long,
    val icon: String,
    val text: String,
    val timerText: String,
    val timerIcon: String
) {
    /**
     * Prints the class as LiveOpsEvent and labels startTime and endTime as start and end.
     */
    override fun toString(): String =
        "LiveOpsEvent(eventId=$eventId, boostType=$boostType, start=$startTime, end=$endTime, icon=$icon, text=$text, timerText=$timerText, timerIcon=$timerIcon)"
}
