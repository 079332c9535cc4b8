package unnamed;

/**
 * Interface that adds no members to LiteMessageOrBuilder.
 */
public interface MessageView extends LiteMessageOrBuilder {
}
