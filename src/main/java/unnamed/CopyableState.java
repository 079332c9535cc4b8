/*
 * Abstract base for cloneable state; position starts at -1 until a subclass sets it.
 */
package unnamed;

import java.util.HashMap;

public abstract class CopyableState {
    public HashMap extras;
    public int   position;

    public CopyableState() {
        this.position = -1;
    }

    @Override
    public abstract CopyableState clone();
}
