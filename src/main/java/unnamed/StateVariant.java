/*
 * Empty interface that six abstract nested classes implement, one per state: Cancelled, Failure,
 * Idle, Loading, Pending and Success.
 */
package unnamed;

public interface StateVariant {

    public static abstract class Cancelled implements StateVariant {
    }

    public static abstract class Failure implements StateVariant {
    }

    public static abstract class Idle implements StateVariant {
    }

    public static abstract class Loading implements StateVariant {
    }

    public static abstract class Pending implements StateVariant {
    }

    public static abstract class Success implements StateVariant {
    }
}
