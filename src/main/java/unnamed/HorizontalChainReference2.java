/*
 * Lays out the referenced widgets as a vertical chain, whatever the class name says: it registers
 * as VERTICAL_CHAIN, and for each referenced id it clears that widget's vertical constraints,
 * re-anchors its top and bottom, and may apply a bias.
 */
package unnamed;

/**
 * Each constraint picks one reference per side: the first non-null field wins, and State.PARENT
 * is used when both are null.
 */
public class HorizontalChainReference2 extends androidx.constraintlayout.core.state.HelperReference {
    /**
     * The default of 0.5 is never written, so only a bias moved away from center reaches the
     * constraints. The comparison is exact.
     */
    public float bias;

    public HorizontalChainReference2(androidx.constraintlayout.core.state.State state) {
        super(state, androidx.constraintlayout.core.state.State.Helper.VERTICAL_CHAIN);
        this.bias = 0.5f;
    }

    @Override
    public final void apply() {
        for (Object id : mReferences) {
            androidx.constraintlayout.core.state.ConstraintReference constraint = mHelperState.constraints(id);
            // Clearing first keeps earlier top or bottom anchors from mixing with the ones set
            // below.
            constraint.clearVertical();

            if (mTopToTop != null) {
                constraint.topToTop(mTopToTop);
            } else if (mTopToBottom != null) {
                constraint.topToBottom(mTopToBottom);
            } else {
                constraint.topToTop(androidx.constraintlayout.core.state.State.PARENT);
            }

            if (mBottomToTop != null) {
                constraint.bottomToTop(mBottomToTop);
            } else if (mBottomToBottom != null) {
                constraint.bottomToBottom(mBottomToBottom);
            } else {
                constraint.bottomToBottom(androidx.constraintlayout.core.state.State.PARENT);
            }

            // A bias equal to 0.5 leaves the constraint's bias as clearVertical left it.
            if (this.bias != 0.5f) {
                constraint.verticalBias(this.bias);
            } // bias
        }
    }
}
