/*
 * Final subclass of ProtoBase that adds no members of its own.
 */
package unnamed;

public final class EmptyProto
extends ProtoBase {
}
