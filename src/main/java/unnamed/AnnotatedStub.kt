/*
 * Marks an otherwise empty class to be kept during code shrinking.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class AnnotatedStub
