package unnamed;

/**
 * Holder class whose only member is the empty nested ResultTag.
 */
public final class ResultTags {
    public static final class ResultTag {
    }
}
