/*
 * Annotation with no elements, recorded in class files but not kept for run-time reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CompileOnlyMarker {
}
