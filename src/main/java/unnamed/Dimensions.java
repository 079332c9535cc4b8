/*
 * Mutable width and height with a fixed depth, plus two type-use nullness annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Dimensions implements DimensionSpec {
   public int width;
   public int height;
   public final int depth;

   public Dimensions(int width, int height, int depth) {
      this.width = width;
      this.height = height;
      this.depth = depth;
   }

   /**
    * Source retention means the compiler discards these annotations, so they have no effect at run
    * time.
    */
   @Target({ElementType.TYPE_USE})
   @Retention(RetentionPolicy.SOURCE)
   @Documented
   public @interface Nonnull {
   }

   @Target({ElementType.TYPE_USE})
   @Retention(RetentionPolicy.SOURCE)
   @Documented
   public @interface Nullable {
   }
}
