/*
 * Empty class that the @Keep annotation tells the shrinker to retain.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class EmptyMarker
