package unnamed;

public class OperationState implements androidx.work.i {
    public final EventHub stateSubject;
    public final androidx.work.impl.utils.futures.c stateFuture;

    public OperationState() {
        stateSubject = new EventHub<>();
        stateFuture = new androidx.work.impl.utils.futures.c<>();
        // Starts in the a_4 state, which is posted during construction.
        setState(androidx.work.i.a_4);
    }

    /**
     * Updates the state of the operation.
     */
    public final void setState(androidx.work.i.b state) {
        stateSubject.post(state);
        // Every state is posted, but only b.c and b.a states also complete stateFuture, b.a with
        // its a value. Any other state leaves the future pending.
        if (state instanceof androidx.work.i.b.c) {
            stateFuture.h((androidx.work.i.b.c) state);
        } else if (state instanceof androidx.work.i.b.a) {
            stateFuture.i(((androidx.work.i.b.a) state).a);
        }
    }
}
