package unnamed;

/**
 * DefaultCallback2: callback that keeps the base class behaviour.
 */
public class DefaultCallback2 extends Callbacks.Base {
}
