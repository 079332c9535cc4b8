package unnamed;

/**
 * Declares nothing; only its annotations set it apart.
 */
@ClassMarker
@IntDefMarker
public class EmptyAnnotatedHolder {}
