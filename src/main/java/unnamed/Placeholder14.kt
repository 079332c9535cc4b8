package unnamed

/**
 * Declares no members and carries only the KeepAnnotation marker.
 */
@KeepAnnotation
class Placeholder14
