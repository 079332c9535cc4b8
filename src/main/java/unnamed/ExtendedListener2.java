/*
 * Interface extending LiteMessageOrBuilder that declares no methods of its own.
 */
package unnamed;

public interface ExtendedListener2
extends LiteMessageOrBuilder {
}
