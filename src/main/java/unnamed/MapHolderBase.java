package unnamed;

import java.util.HashMap;

/**
 * Base class of HashMapWrapper, with the members HashMapWrapper overrides.
 */
public abstract class MapHolderBase {
    public abstract void setHeaders(HashMap map);
}
