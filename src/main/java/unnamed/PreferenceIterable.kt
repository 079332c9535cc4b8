package unnamed

import androidx.preference.Preference

/**
 * Any call to iterator(), including from for-loops or sequence operators, throws.
 */
class PreferenceSequence : Sequence<Preference> {
    // No preference group is attached, so iterating always fails.
    override fun iterator(): Iterator<Preference> = throw NullPointerException()
}
