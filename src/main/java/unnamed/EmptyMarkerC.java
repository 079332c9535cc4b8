package unnamed;

/**
 * Class body is empty; only the annotation is attached.
 */
@IntDefMarker
public class EmptyMarkerC {}
