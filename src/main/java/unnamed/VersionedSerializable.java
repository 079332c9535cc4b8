package unnamed;

import java.io.Serializable;

/**
 * A {@link java.io.Serializable} class that has a {@code serialVersionUID} with the initial value 1L.
 */
public class VersionedSerializable implements Serializable {
  /**
   * Changing this value makes earlier serialized forms fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
}
