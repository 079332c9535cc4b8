/*
 * Single-method interface for anything that hands out a raw HashSet.
 */
package unnamed;

import java.util.HashSet;

public interface HashSetProvider {
    HashSet getSet();
}
