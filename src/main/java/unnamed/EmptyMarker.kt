package unnamed

@KeepAnnotation
class EmptyMarker
