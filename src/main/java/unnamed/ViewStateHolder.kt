/*
 * Holds a nullable view and a volatile, reassignable cached state.
 */
package unnamed

import android.view.View

internal class ViewStateHolder(
    @JvmField internal val view: View?,
    @Volatile @JvmField internal var cachedState: SuspendableSource?,
) : StateHolder
