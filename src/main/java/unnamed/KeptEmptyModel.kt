package unnamed

import androidx.annotation.Keep as KeepAnnotation

/**
 * Kept annotation but no members.
 */
@KeepAnnotation
class KeptEmptyModel
