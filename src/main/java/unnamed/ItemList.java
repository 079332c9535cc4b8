package unnamed;

import java.util.ArrayList;

/**
 * Holds one raw ArrayList that callers fill and read directly; the field is final but its contents
 * stay mutable.
 */
public final class ItemList {
    
    public final ArrayList items = new ArrayList<>();
}
