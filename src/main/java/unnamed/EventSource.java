package unnamed;

/**
 * Supertype that the event-source marker types of this package implement; neither it nor its
 * Listener declares members.
 */
public interface EventSource {
    interface Listener {}
}
