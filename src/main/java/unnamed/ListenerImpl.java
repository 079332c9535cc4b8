/*
 * Class implementing Marker4 and ContainerHolder.ContainerEntry, with no members declared here.
 */
package unnamed;

public class ListenerImpl implements Marker4, ContainerHolder.ContainerEntry {
}
