/*
 * Interface adding no members to LiteMessageOrBuilder; it only narrows the type.
 */
package unnamed;

public interface ItemSource extends LiteMessageOrBuilder {}
