/*
 * Interface that only extends LiteMessageOrBuilder and adds no methods.
 */
package unnamed;

public interface ServiceCallback extends LiteMessageOrBuilder {
}
