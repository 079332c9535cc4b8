package unnamed

import androidx.fragment.app.Fragment

/**
 * Adds no members; everything comes from FragmentHelper with the given fragment and tag.
 */
abstract class FragmentBase(fragment: Fragment, tag: String?) : FragmentHelper(fragment, tag)
