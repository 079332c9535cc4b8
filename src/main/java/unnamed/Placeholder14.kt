package unnamed

import androidx.annotation.Keep

/**
 * Declares no members and carries only the Keep marker.
 */
@Keep
class Placeholder14
