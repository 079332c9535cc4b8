package unnamed

import androidx.annotation.Keep as KeepAnnotation

/**
 * Declares no members and carries only the KeepAnnotation marker.
 */
@KeepAnnotation
class Placeholder14
