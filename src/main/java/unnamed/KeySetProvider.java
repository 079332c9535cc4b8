/*
 * Extends KeyHolderBase with one accessor that returns a raw Set.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider extends KeyHolderBase {
    Set getKeys();
}
