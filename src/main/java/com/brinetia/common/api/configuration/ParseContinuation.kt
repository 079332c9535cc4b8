/*
 * Declares a suspending function that always throws NullPointerException.
 */
package com.brinetia.common.api.configuration

internal suspend fun parseContinuation(): Nothing = throw NullPointerException()
