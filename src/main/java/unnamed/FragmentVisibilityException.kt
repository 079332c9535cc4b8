/*
 * A fragment strict-mode violation whose message names the fragment and the visibility hint it
 * tried to set.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation

class FragmentVisibilityException(fragment: Fragment, isVisible: Boolean) : Violation(
    fragment,
    "Attempting to set user visible hint to $isVisible for fragment $fragment"
)
