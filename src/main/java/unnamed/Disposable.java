/*
 * Interface that only inherits the LiteMessageOrBuilder contract and adds no members.
 */
package unnamed;

public interface Disposable extends LiteMessageOrBuilder {
}
