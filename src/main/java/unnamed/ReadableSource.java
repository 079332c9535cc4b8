/*
 * Contract for a source that a reader polls. isReady reports readiness, maybeThrowError may throw
 * TrackGroupBindException, readData fills a buffer under readFlags, and skipData takes a time in
 * microseconds.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ReadableSource {

  boolean isReady();

  void maybeThrowError() throws TrackGroupBindException;

  int readData(
      PlayerHolder formatHolder,
      InputBuffer buffer,
      int readFlags);

  int skipData(long timeUs);

  /**
   * These two annotations have source retention, so the compiler drops them from class files.
   */
  @Documented
  @Target(ElementType.TYPE_USE)
  @Retention(RetentionPolicy.SOURCE)
  @interface TypeUseNonNull {}

  @Documented
  @Target(ElementType.TYPE_USE)
  @Retention(RetentionPolicy.SOURCE)
  @interface TypeUseNullable {}
}
