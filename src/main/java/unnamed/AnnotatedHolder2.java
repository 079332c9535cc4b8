package unnamed;

/**
 * Class with no members that carries only its annotations.
 */
@ApiMarker
@IntDefMarker
public class AnnotatedHolder2 {
}
