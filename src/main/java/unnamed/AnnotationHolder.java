/*
 * TypeMarker implementation whose only member is Flag, a marker annotation kept in source code
 * only.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AnnotationHolder implements TypeMarker {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {}
}
