package unnamed;

/**
 * Declares no methods, so implementing it adds only the type and its marker.
 */
@InterfaceMarker
public interface MarkedInterface {
}
