package unnamed;

/**
 * Interface with no members; implementing it adds no methods.
 */
@IntDefMarker
public interface MarkerInterface {
}
