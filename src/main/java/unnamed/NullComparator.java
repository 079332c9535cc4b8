/*
 * compare never returns: throw null raises a NullPointerException on every call.
 */
package unnamed;

import java.util.Comparator;

public final class NullComparator<T> implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    throw null;
  }
}
