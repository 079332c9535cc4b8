/*
 * Calling an instance runs the wrapped suspending block and returns its result.
 */
package com.brinetia.game.data.local.provider

internal class SuspendCallWrapper(
    private val block: suspend () -> Any
) {

    suspend operator fun invoke(): Any = block()
}
