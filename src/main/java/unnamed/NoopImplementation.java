package unnamed;

/** Default implementation of {@link EventSource}, that does nothing. */
public class NoopImplementation implements EventSource {
}
