/*
 * Abstract subclass of CardViewBase adding no members of its own; Keep stops code shrinking from
 * removing it.
 */
package unnamed

import androidx.annotation.Keep

@Keep
abstract class BaseCardView : CardViewBase()
