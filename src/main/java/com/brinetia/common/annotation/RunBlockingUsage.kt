package com.brinetia.common.annotation

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * BINARY retention keeps the opt-in requirement in compiled output, so callers in other modules
 * are warned too. WARNING level lets unopted calls still compile, unlike ERROR.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@RequiresOptIn(
    message = "This function calls runBlocking. Avoid calling it from inside a coroutine.",
    level = RequiresOptIn.Level.WARNING
)

/**
 * Marks a function that uses [runBlocking] internally and should be used with caution
 * to avoid deadlocks when invoked inside coroutine contexts (e.g., inside [withContext],
 * a [suspend] function, or coroutine builders running on non-main dispatchers).
 *
 * Using it without opting in produces a warning.
 * To suppress the warning, annotate the usage site with:
 * ```
 * @OptIn(RunBlockingUsage::class)
 * ```
 *
 * Deadlocks may occur if:
 * - A coroutine in a given dispatcher is waiting, and
 * - All available threads in that dispatcher are blocked using [runBlocking].
 *
 * This is particularly dangerous when using shared dispatchers like [Dispatchers.IO],
 * which are global across the app and have a limited number of threads.
 */
annotation class RunBlockingUsage
