package unnamed

class ClosedChannelSendCheck(d: kotlinx.coroutines.internal.d, channel: kotlinx.coroutines.channels.c<*>) : kotlinx.coroutines.internal.d.c(d) {

    val channel: kotlinx.coroutines.channels.c<*> = channel

    /**
     * Evaluated each time it is called, so the outcome reflects the channel's current n() result.
     */
    override fun i(affected: Any?): Any? {
        val affected = affected as kotlinx.coroutines.internal.d?

        // null lets the operation proceed; otherwise the condition is reported as failed
        val condition = channel.n()
        val result = if (condition) null else OpSymbols.CONDITION_FALSE
        return result
    }

}
