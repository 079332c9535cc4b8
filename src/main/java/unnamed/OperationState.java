package unnamed;

public class OperationState implements androidx.work.Operation {
    public final EventHub stateSubject;
    public final androidx.work.impl.utils.futures.SettableFuture stateFuture;

    public OperationState() {
        stateSubject = new EventHub<>();
        stateFuture = androidx.work.impl.utils.futures.SettableFuture.create();
        // Starts in the IN_PROGRESS state, which is posted during construction.
        setState(androidx.work.Operation.IN_PROGRESS);
    }

    /**
     * Updates the state of the operation.
     */
    public final void setState(androidx.work.Operation.State state) {
        stateSubject.post(state);
        // Every state is posted, but only SUCCESS and FAILURE states also complete stateFuture, FAILURE with
        // its throwable. Any other state leaves the future pending.
        if (state instanceof androidx.work.Operation.State.SUCCESS) {
            stateFuture.set((androidx.work.Operation.State.SUCCESS) state);
        } else if (state instanceof androidx.work.Operation.State.FAILURE) {
            stateFuture.setException(((androidx.work.Operation.State.FAILURE) state).getThrowable());
        }
    }
}
