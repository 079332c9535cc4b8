/*
 * compare never returns, because throwing null raises NullPointerException on every call.
 */
package unnamed;

import java.util.Comparator;

public final class NoOpComparator<T> implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    throw null;
  }
}
