/*
 * Namespace holding nineteen empty nested classes, each public, static and final with no members,
 * so they can serve only as distinct types.
 */
package unnamed;

/**
 * The outer class declares nothing but these nested types, and none of them holds state.
 */
public final class NestedMarkers {

    public static final class Token {
    }

    public static final class Flag {
    }

    public static final class Key {
    }

    public static final class Slot {
    }

    public static final class Mark {
    }

    public static final class Ref {
    }

    public static final class Gate {
    }

    public static final class Hook {
    }

    public static final class Lock2 {
    }

    public static final class Pin {
    }

    public static final class Seal {
    }

    public static final class Beacon {
    }

    public static final class Spacer {
    }

    public static final class Stub {
    }

    public static final class Probe {
    }

    public static final class Anchor {
    }

    public static final class Tag {
    }

    public static final class Placeholder {
    }

    public static final class Sentinel {
    }
}
