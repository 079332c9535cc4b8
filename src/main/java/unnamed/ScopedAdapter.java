/*
 * Interface extending ProtobufOrBuilder without adding methods.
 */
package unnamed;

public interface ScopedAdapter extends ProtobufOrBuilder {}
