/*
 * Interface extending LiteMessageOrBuilder without declaring any methods of its own.
 */
package unnamed;

public interface ResourceHolder extends LiteMessageOrBuilder {
}
