/*
 * Maps an Android Context to a ContextValue and nests an empty ViewDefaults class.
 */
package unnamed

import android.content.Context

interface ContextProvider2 {
    fun provide(context: Context): ContextValue

    class ViewDefaults
}
