package unnamed

import androidx.annotation.Keep as KeepAnnotation

@KeepAnnotation
class EmptyMarker
