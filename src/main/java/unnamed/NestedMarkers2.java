/*
 * Groups sixteen nested static final classes, MarkerA through MarkerP. None of them declares
 * members, and the outer class adds no state or behavior of its own.
 */
package unnamed;

public final class NestedMarkers2 {

    public static final class MarkerA {
    }

    public static final class MarkerB {
    }

    public static final class MarkerC {
    }

    public static final class MarkerD {
    }

    public static final class MarkerE {
    }

    public static final class MarkerF {
    }

    public static final class MarkerG {
    }

    public static final class MarkerH {
    }

    public static final class MarkerI {
    }

    public static final class MarkerJ {
    }

    public static final class MarkerK {
    }

    public static final class MarkerL {
    }

    public static final class MarkerM {
    }

    public static final class MarkerN {
    }

    public static final class MarkerO {
    }

    public static final class MarkerP {
    }
}
