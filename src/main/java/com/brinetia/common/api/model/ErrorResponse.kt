/*
 * Pairs an error key and quantity with a string resource id. Resolving it produces a ResolvedError
 * whose message is looked up through the shared stringResolver.
 */
package com.brinetia.common.api.model

import android.content.Context

class ErrorResponse(
    val key: String,
    private val resId: Int,
    val quantity: Int,
) {
    fun resolve(context: Context): ResolvedError =
        ResolvedError(
            key = key,
            message = stringResolver(context, resId),
            quantity = quantity
        )

    object ContextStringResolver : (Context, Int) -> String {
        override fun invoke(context: Context, resId: Int): String {
            return context.getString(resId)
        }
    }
    companion object {
        /**
         * This is global and mutable, so reassigning it changes message lookup for every
         * ErrorResponse.
         */
        var stringResolver: (Context, Int) -> String = ContextStringResolver
    }
}
