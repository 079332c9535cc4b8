package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation as FragmentHelper

/**
 * Adds no members; everything comes from FragmentHelper with the given fragment and tag.
 */
abstract class FragmentBase(fragment: Fragment, tag: String?) : FragmentHelper(fragment, tag)
