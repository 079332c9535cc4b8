/*
 * Empty class annotated @Keep so code shrinking does not remove it.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class KeptEmptyModel
