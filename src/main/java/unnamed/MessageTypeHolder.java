package unnamed;

/**
 * Generic interface with one type parameter and no members.
 */
public interface MessageTypeHolder<MessageType> {
}
