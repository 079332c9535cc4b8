/*
 * Callback whose then method receives a bolts Task and returns any object.
 */
package unnamed;

public interface Continuation2<TTaskResult, TContinuationResult> {
    Object then(bolts.Task racer);
}
