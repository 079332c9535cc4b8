/*
 * Extends TaskHandle with a resume request delayed by given milliseconds.
 */
package unnamed

internal interface DelayedResumeTask: TaskHandle {

    fun resumeAfter(delayMs: Long)

}
