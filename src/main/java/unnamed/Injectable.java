/*
 * Runtime-retained annotation with no elements, paired with a nested Provider handler class that
 * declares no members.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface Injectable {
    class Provider implements AnnotationHandler<Injectable> {
    }
}
