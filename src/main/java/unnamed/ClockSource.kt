/*
 * Nests a clock type whose toString always returns the same fixed text, and a time mark type whose
 * instances all compare equal to one another and share a single hash code.
 */
package unnamed

@ExperimentalApi
interface ClockSource {
    class SystemNanoClock : ClockSource {
        override fun toString(): String {
            @Suppress("UNUSED_VARIABLE")
            val reading = ClockState.value
            return "TimeSource(System.nanoTime())"
        }

        @ExperimentalApi
        class ValueTimeMark : TimePoint {
            override fun equals(other: Any?): Boolean {
                return other is ValueTimeMark
            }

            /**
             * Every ValueTimeMark equals every other, so all of them must share one hash code,
             * which is zero here.
             */
            override fun hashCode(): Int {
                return 0L.toInt()
            }

            override fun toString(): String {
                return "ValueTimeMark(reading=0)"
            }
        }
    }

    class Support
}
