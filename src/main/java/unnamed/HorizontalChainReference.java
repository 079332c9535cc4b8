/*
 * Helper reference that, when applied, gives every referenced widget the same horizontal start and
 * end targets, forming a horizontal chain in the constraint state. apply resolves each id through
 * the helper state and clears that reference's horizontal constraints. It then sets the start and
 * end sides from the stored targets and forwards the bias only when it is not the default.
 */
package unnamed;

public class HorizontalChainReference extends androidx.constraintlayout.core.state.HelperReference {
    /**
     * The default 0.5 centers the chain. apply passes the bias on only when it differs from 0.5,
     * so otherwise the reference keeps its own bias.
     */
    public float bias = 0.5f;

    public HorizontalChainReference(androidx.constraintlayout.core.state.State state) {
        super(state, androidx.constraintlayout.core.state.State.Helper.HORIZONTAL_CHAIN);
    }

    @Override
    public final void apply() {
        for (Object id : mReferences) {
            androidx.constraintlayout.core.state.ConstraintReference reference = mHelperState.constraints(id);
            // Clearing first removes earlier horizontal constraints, so old targets do not stay
            // alongside the new ones.
            reference.clearHorizontal();
            // Each side uses the first non-null of its two targets and falls back to State.PARENT when
            // both are null.
            if (mStartToStart != null) {
                reference.startToStart(mStartToStart);
            } else if (mStartToEnd != null) {
                reference.startToEnd(mStartToEnd);
            } else {
                reference.startToStart(androidx.constraintlayout.core.state.State.PARENT);
            }
            if (mEndToStart != null) {
                reference.endToStart(mEndToStart);
            } else if (mEndToEnd != null) {
                reference.endToEnd(mEndToEnd);
            } else {
                reference.endToEnd(androidx.constraintlayout.core.state.State.PARENT);
            }
            if (bias != 0.5f) {
                reference.horizontalBias(bias);
            }
        }
    }
}
