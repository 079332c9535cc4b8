/*
 * Holder for an empty nested marker interface, ContainerEntry.
 */
package unnamed;

public class ContainerHolder {
    public interface ContainerEntry {
    }
}
