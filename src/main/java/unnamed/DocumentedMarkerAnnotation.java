/*
 * Marker annotation with no elements. It is kept at runtime, listed in Javadoc, and also carries
 * Documented2 and MetaAnnotation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Documented2
@MetaAnnotation
public @interface DocumentedMarkerAnnotation {
}
