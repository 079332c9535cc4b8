/*
 * Groups two empty nested classes, one of them final, and two @InternalApi annotations with SOURCE
 * retention. The compiler discards these annotations, so they never reach class files or
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Markers {

    public static final class FinalMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    @InternalApi
    public @interface SourceRetainedMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    @InternalApi
    public @interface SourceRetained {
    }

    public static class PlainMarker {
    }
}
