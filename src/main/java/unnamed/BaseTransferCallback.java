/*
 * Declares no members and inherits everything from LiteMessageOrBuilder.
 */
package unnamed;

public interface BaseTransferCallback
    extends LiteMessageOrBuilder {

}
