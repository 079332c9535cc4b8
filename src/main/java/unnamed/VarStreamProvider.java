/*
 * Supplies VarCache with an input stream for a Var: openStream hands the stored variable to Var.a
 * for every mode value, because the switch has only a default branch.
 */
package unnamed;

import com.leanplum.Var;
import com.leanplum.internal.VarCache;

import java.io.InputStream;

public final class VarStreamProvider implements VarCache.StreamProvider {
    public final int mode;
    public final Var variable;

    @Override // com.leanplum.internal.VarCache.StreamProvider
    public final InputStream openStream() {
        switch (this.mode) {
            default:
                return Var.a(this.variable);
        }
    }

    public VarStreamProvider(Var var, int i) {
        this.mode = i;
        this.variable = var;
    }
}
