/*
 * Groups three empty nested interfaces, Callback, Listener and Observer, under one ContractMarker
 * class.
 */
package unnamed;

public final class CallbackContracts implements ContractMarker {
    public interface Callback {
    }

    public interface Listener {
    }

    public interface Observer {
    }
}
