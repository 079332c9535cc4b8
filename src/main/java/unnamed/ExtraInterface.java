/*
 * Empty subinterface of LiteMessageOrBuilder with no declared members.
 */
package unnamed;

public interface ExtraInterface extends LiteMessageOrBuilder {
}
