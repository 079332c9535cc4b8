/*
 * Element-less annotation stored in class files but not exposed to run-time reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Retained {
}
