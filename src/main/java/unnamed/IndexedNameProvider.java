/*
 * Interface that maps an int index to a String name.
 */
package unnamed;

public interface IndexedNameProvider {
    String getNameAt(int index);
}
