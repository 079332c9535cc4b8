/*
 * Declares an empty class marked Keep so code shrinking leaves it in place.
 */
package unnamed

import androidx.annotation.Keep

@Keep
public class PlaceholderThree {
}
