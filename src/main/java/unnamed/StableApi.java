/*
 * Documented runtime-retained annotation that also carries ApiMarker and MetaAnnotation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@ApiMarker
@MetaAnnotation
public @interface StableApi {
}
