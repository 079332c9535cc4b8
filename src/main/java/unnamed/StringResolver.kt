package unnamed

import android.content.Context

/**
 * Resolves a string with the given [Context]
 */
interface StringResolver {
    /**
     * The result depends on the context, so it may differ per locale or configuration.
     */
    fun resolve(context: Context): String

    companion object
}
