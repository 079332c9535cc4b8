/*
 * Sub-interface of LiteMessageOrBuilder that declares no members of its own.
 */
package unnamed;

public interface LiteMessageSubInterface extends LiteMessageOrBuilder {
}
