package unnamed;

/**
 * Interface that adds no members to ExtendedSink.
 */
public interface SinkExtension extends ExtendedSink {
}
