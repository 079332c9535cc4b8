/*
 * A deprecated InputStream model loader that passes null to its superclass constructor, with an
 * empty deprecated factory.
 */
package unnamed;

import java.io.InputStream;

@Deprecated
public class DeprecatedStreamLoader extends com.bumptech.glide.load.model.x<InputStream> {
  protected DeprecatedStreamLoader() {
    super(null);
  }

  @Deprecated
  public static class Factory extends com.bumptech.glide.load.model.x.a {
    // Intentionally empty.
  }
}
