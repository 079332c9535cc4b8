/*
 * Request carrying module and language lists copied from a Builder at construction, so later edits
 * to the Builder leave the request unchanged; toString prints both lists.
 */
package unnamed;

import java.util.ArrayList;

public class SplitInstallRequest {
  public final ArrayList languages;
  public final ArrayList modules;

  public static class Builder {
    public final ArrayList languages = new ArrayList<>();
    public final ArrayList modules = new ArrayList<>();
  }

  public SplitInstallRequest(Builder builder) {
    this.modules = new ArrayList<>(builder.modules);
    this.languages = new ArrayList<>(builder.languages);
  }

  @Override
  public final String toString() {
    return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", new Object[]{this.modules, this.languages});
  }
}
