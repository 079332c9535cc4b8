/*
 * Holder for sixteen empty final nested classes, Marker01 through Marker16, each with no fields or
 * methods; the outer final class declares nothing else.
 */
package unnamed;

public final class Markers2 {
    public static final class Marker01 {}
    public static final class Marker02 {}
    public static final class Marker03 {}
    public static final class Marker04 {}
    public static final class Marker05 {}
    public static final class Marker06 {}
    public static final class Marker07 {}
    public static final class Marker08 {}
    public static final class Marker09 {}
    public static final class Marker10 {}
    public static final class Marker11 {}
    public static final class Marker12 {}
    public static final class Marker13 {}
    public static final class Marker14 {}
    public static final class Marker15 {}
    public static final class Marker16 {}
}
