/*
 * A Compose State whose value is always null.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class NullStringValue implements State<String> {
  @Override
  public final String getValue() {
    return null;
  }
}
