/*
 * Resolves to an empty string for every context and never reads it.
 */
package unnamed

import android.content.Context

class EmptyStringProvider : StringResolver {
    override fun resolve(context: Context): String = ""
}
