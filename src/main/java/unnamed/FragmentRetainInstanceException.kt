/*
 * An exception for a fragment that passes FragmentBase a message naming that fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentRetainInstanceException(fragment: Fragment) :
    FragmentBase(fragment, "Attempting to get retain instance for fragment $fragment")
