/*
 * A Job exposing a nullable current value and a suspending awaitValue returning State?.
 */
package unnamed

import kotlinx.coroutines.Job

interface SuspendableSource<out State> : Job {

    val value: State?

    suspend fun awaitValue(): State?
}
