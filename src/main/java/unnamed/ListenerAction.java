/*
 * Interface with no methods and two empty nested implementations.
 */
package unnamed;

public interface ListenerAction {

    class ListenerActionImplA implements ListenerAction {
    }

    class ListenerActionImplB implements ListenerAction {
    }

}
