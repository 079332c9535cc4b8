package unnamed;

/**
 * Declaration order fixes the ordinals; reordering changes ordinal() and compareTo results.
 */
public enum MemberScope {
    DEFAULT,
    FIELD,
    PROPERTY
}
