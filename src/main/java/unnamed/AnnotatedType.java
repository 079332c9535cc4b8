package unnamed;

/**
 * Declares no members, so only its three annotations set it apart.
 */
@PrimaryMarker
@SecondaryMarker
@IntDefMarker
public class AnnotatedType {
}
