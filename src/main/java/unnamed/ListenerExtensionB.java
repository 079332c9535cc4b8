/*
 * Adds nothing to LiteMessageOrBuilder; it serves only as a separate type.
 */
package unnamed;

public interface ListenerExtensionB extends LiteMessageOrBuilder {}
