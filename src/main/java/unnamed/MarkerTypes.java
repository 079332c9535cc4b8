/*
 * Groups fourteen empty static nested classes, MarkerA through MarkerN, none with members. The
 * outer class has only a public no-argument constructor.
 */
package unnamed;

public final class MarkerTypes {

    public static final class MarkerD { }
    public static final class MarkerE { }
    public static final class MarkerF {}
    public static final class MarkerA { }
    public static final class MarkerB { }
    public static final class MarkerC { }

    public static final class MarkerG { }
    public static final class MarkerH { }
    public static final class MarkerI {}
    public static final class MarkerJ { }
    public static final class MarkerK { }
    public static final class MarkerL { }
    public static final class MarkerM {}
    public static final class MarkerN { }

    public MarkerTypes() {
    }
}
