package unnamed;

@MarkerAnnotation
@IntDefMarker
public class PlaceholderMarker3 {
}
