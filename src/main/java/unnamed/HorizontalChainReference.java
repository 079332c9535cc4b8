package unnamed;

public class HorizontalChainReference extends androidx.constraintlayout.core.state.b {
    /**
     * Defaults to 0.5, and apply overrides a reference's bias only when this differs.
     */
    public float bias = 0.5f;

    public HorizontalChainReference(androidx.constraintlayout.core.state.c state) {
        super(state);
    }

    @Override
    public final void apply() {
        for (Object id : a_13) {
            androidx.constraintlayout.core.state.a reference = b_9.c(id);
            reference.i();
            // Each side uses the first non-null of its two targets and falls back to c.a_5 when
            // both are null.
            if (f_5 != null) {
                reference.r(f_5);
            } else if (g_5 != null) {
                reference.q(g_5);
            } else {
                reference.r(androidx.constraintlayout.core.state.c.a_5);
            }
            if (h_5 != null) {
                reference.l(h_5);
            } else if (i_5 != null) {
                reference.k(i_5);
            } else {
                reference.k(androidx.constraintlayout.core.state.c.a_5);
            }
            // Exact float comparison, so a bias of exactly 0.5 leaves the reference's own value
            // untouched.
            if (bias != 0.5f) {
                reference.c_3 = bias;
            }
        }
    }
}
