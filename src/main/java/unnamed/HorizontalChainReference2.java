package unnamed;

/**
 * Each constraint picks one reference per side: the first non-null field wins, and the state's a_5
 * is used when both are null.
 */
public class HorizontalChainReference2 extends androidx.constraintlayout.core.state.b {
    public float bias;

    public HorizontalChainReference2(androidx.constraintlayout.core.state.c state) {
        super(state);
        this.bias = 0.5f;
    }

    @Override
    public final void apply() {
        for (Object id : a_13) {
            androidx.constraintlayout.core.state.a constraint = b_9.c(id);
            constraint.j();

            if (j_5 != null) {
                constraint.t(j_5);
            } else if (k_5 != null) {
                constraint.s(k_5);
            } else {
                constraint.t(androidx.constraintlayout.core.state.c.a_5);
            }

            if (l_5 != null) {
                constraint.g(l_5);
            } else if (m_4 != null) {
                constraint.f(m_4);
            } else {
                constraint.f(androidx.constraintlayout.core.state.c.a_5);
            }

            // The bias is written only when it differs from the 0.5 default, so constraints
            // otherwise keep their own value.
            if (this.bias != 0.5f) {
                constraint.d_3 = this.bias;
            } // bias
        }
    }
}
