package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation

/**
 * Adds no members; everything comes from Violation with the given fragment and tag.
 */
abstract class FragmentBase(fragment: Fragment, tag: String?) : Violation(fragment, tag)
