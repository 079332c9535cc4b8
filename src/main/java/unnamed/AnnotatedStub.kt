package unnamed

/**
 * It has no members; its annotations are all it carries.
 */
@StubMarker
@Keep
class AnnotatedStub
