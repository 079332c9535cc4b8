/*
 * Serializable Configurable that holds an empty nested Settings2 class and no state.
 */
package unnamed;

import java.io.Serializable;

public class SerializableConfig implements Configurable, Serializable {

    public static class Settings2 {
    }
}
