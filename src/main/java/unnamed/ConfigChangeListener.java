/*
 * Interface that adds no members to LiteMessageOrBuilder and only narrows the type.
 */
package unnamed;

public interface ConfigChangeListener extends LiteMessageOrBuilder {
}
