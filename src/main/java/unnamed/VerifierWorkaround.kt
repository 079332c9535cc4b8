/*
 * Empty class on which the lint warning about class verification failure is suppressed.
 */
package unnamed

import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure")
class VerifierWorkaround
