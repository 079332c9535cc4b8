/*
 * Subclass of AbstractObjectList that overrides size and toString and makes both final.
 */
package unnamed;

public class ObjectList extends AbstractObjectList {
  public final int size() {
    throw null;
  }

  @Override
  public final String toString() {
    throw null;
  }
}
