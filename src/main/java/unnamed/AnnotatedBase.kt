/*
 * Empty abstract base type that @Keep holds back from code shrinking.
 */
package unnamed

import androidx.annotation.Keep

@Keep
public abstract class AnnotatedBase
