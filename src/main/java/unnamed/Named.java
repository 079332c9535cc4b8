/*
 * Single-method contract for anything that can report a name string.
 */
package unnamed;

public interface Named {
    String getName();
}
