/*
 * Declares no members of its own and only names a subtype of ProtobufOrBuilder.
 */
package unnamed;

public interface Listener2 extends ProtobufOrBuilder {
}
