package unnamed;

/**
 * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
 */
public enum ProtoSyntax {
  /** Indicates that the syntax is proto2. */
  PROTO2,
  /** Indicates that the syntax is proto3. */
  PROTO3
}
