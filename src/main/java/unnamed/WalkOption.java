package unnamed;

@ApiMarker
@ApiVersionMarker
public enum WalkOption {
    INCLUDE_DIRECTORIES,

    BREADTH_FIRST,

    FOLLOW_LINKS;
}
