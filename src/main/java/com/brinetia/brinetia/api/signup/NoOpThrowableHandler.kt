/*
 * Callback that discards any error, used where a result is ignored.
 */
package com.brinetia.brinetia.api.signup

object NoOpThrowableHandler: (Throwable?) -> Unit {
	override fun invoke(error: Throwable?) = Unit
}
