package unnamed;

/**
 * Holder for five empty nested final classes, each usable only as a distinct type.
 */
public final class TypeMarkers {
    public static final class FirstMarker {}
    public static final class SecondMarker {}
    public static final class ThirdMarker {}
    public static final class FourthMarker {}
    public static final class FifthMarker {}
}
