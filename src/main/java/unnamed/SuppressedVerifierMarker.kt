package unnamed

import android.annotation.SuppressLint

/**
 * Empty class on which the ClassVerificationFailure lint check is suppressed.
 */
@SuppressLint("ClassVerificationFailure")
class SuppressedVerifierMarker
