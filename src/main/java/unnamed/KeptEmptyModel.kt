package unnamed

/**
 * Kept annotation but no members.
 */
@KeepAnnotation
class KeptEmptyModel
