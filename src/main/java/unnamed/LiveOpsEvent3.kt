package unnamed

// Holds no field values: equality only checks the type.
class LiveOpsEvent3 {
    /**
     * Any two instances are equal, since there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveOpsEvent3) return false
        return true
    }

    // Every instance has the same hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * The text is fixed, so every instance prints the same null and zero fields.
     */
    override fun toString(): String =
        "LiveOpsEvent(eventId=null, boostType=null, start=0, end=0, icon=null, text=null, timerText=null, timerIcon=null)"
}
